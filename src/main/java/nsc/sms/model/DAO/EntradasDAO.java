/*
 * Search, fetch, save and delete operations on Entradas records, searchable by originator pattern,
 * receive date or numeric id.
 */
package nsc.sms.model.DAO;

import java.util.Date;
import java.util.List;

import nsc.sms.model.domain.Entradas;

public interface EntradasDAO {
  
	public List buscarEntradasxOriginator(String originator);
	public List buscarEntradasxReceivedate(Date receivedate);
	public Entradas buscarEntradasxId(long entrada);
	public boolean grabarEntradas(Entradas entrada);
	public boolean eliminarEntradas(long entrada);

}
