/*
 * Service lookups of ServiciosI records, by exact tag or by concept text.
 */
package info.servicios;

import java.util.List;

public interface ServicioInfo {

	public List servBusInfoxTAG(String tag);
	public List servBusInfoxCONCEPTO(String tag);
}
