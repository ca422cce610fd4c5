package turnos.model.DAO;

import java.util.List;

import info.model.domain.ServiciosI;

/**
 * Interface para acceso a datos de  Entidades
 * 
 */
public interface ServiciosIDAO {
	/**
	 * Lookups by tag text and by concept text, both returning ServiciosI rows.
	 */
	List<ServiciosI> buscarxTag (String textotag);
	List<ServiciosI> buscarxConcepto (String textotag);
}
