package turnos.servicios;

import java.util.List;

/**
 * Interface para acceso a datos de  Servicios
 * 
 * 
 */
public interface ServicioTurno {
	List servBusTurnoxTAG(String textotag);
	/**
	 * Matches entities whose text contains the value, not an exact tag.
	 */
	List servBusTurnoxCONCEPTO(String textotag);

}
