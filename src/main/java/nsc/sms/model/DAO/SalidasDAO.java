/*
 * Operations on Salidas records: searches by recipient or originator pattern, by status, priority
 * or sent date, plus fetch, save and delete by numeric id.
 */
package nsc.sms.model.DAO;

import java.util.Date;
import java.util.List;

import nsc.sms.model.domain.Salidas;

public interface SalidasDAO {
  
	public List buscarSalidasxRecipient(String recipient);
	public List buscarSalidasxOriginator(String originator);
	public List buscarSalidasxStatus(String status);
	public List buscarSalidasxPriority(String priority);
	public List buscarSalidasxSentdate(Date sentdate);
	public Salidas buscarSalidasxId(long salida);
	public boolean grabarSalidas(Salidas salida);
	public boolean eliminarSalidas(long salida);

}
