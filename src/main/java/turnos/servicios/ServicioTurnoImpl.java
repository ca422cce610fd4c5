package turnos.servicios;

import java.util.List;

import turnos.model.DAO.ServiciosIDAO;

/**
 * Implementar los Servicios de turno sobre el acceso a datos de Entydades
 * 
 * 
 */
public class ServicioTurnoImpl implements ServicioTurno {
	/**
	 *  Implementacion de acceso a datos de la clase entydades
	 */
	protected ServiciosIDAO serviciosIDAO;
	/**
	 * Inyectando el acceso a datos
	 * 
	 * @param serviciosIDAO - acceso a datos de entydades
	 */
	public ServicioTurnoImpl(final ServiciosIDAO serviciosIDAO) {
		// The DAO is set only here and is never replaced afterwards.
		this.serviciosIDAO = serviciosIDAO;
	}
	public List servBusTurnoxTAG(String tag){
		// DAO results pass through unchanged, including null after a Hibernate error.
		return serviciosIDAO.buscarxTag(tag);	
	}
	public List servBusTurnoxCONCEPTO(String tag){
		return serviciosIDAO.buscarxConcepto(tag);	
	}
    
   
}
