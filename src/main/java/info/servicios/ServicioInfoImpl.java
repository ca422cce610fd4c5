/*
 * Implements ServicioInfo by passing each call straight to the ServiciosIDAO given at construction
 * and returning its list, or null, unchanged.
 */
package info.servicios;

import info.model.DAO.ServiciosIDAO;

import java.util.List;

public class ServicioInfoImpl implements ServicioInfo {

	protected ServiciosIDAO serviciosIDAO;

	public ServicioInfoImpl(ServiciosIDAO serviciosIDAO) {
		this.serviciosIDAO = serviciosIDAO;

	}

	public List servBusInfoxTAG(String tag) {

		return serviciosIDAO.buscarxTag(tag);
	}

	public List servBusInfoxCONCEPTO(String tag) {

		return serviciosIDAO.buscarxConcepto(tag);
	}

}
