package info.model.DAO;

import info.model.domain.ServiciosI;

import java.util.List;

/** Data Access Objects do for ServiciosI objects */

public interface ServiciosIDAO {

		/**
		 * Exact tag match; buscarxConcepto matches texto anywhere inside the field.
		 */
		public List<ServiciosI> buscarxTag(String texto );
		public List<ServiciosI> buscarxConcepto(String texto) ;
			
}
