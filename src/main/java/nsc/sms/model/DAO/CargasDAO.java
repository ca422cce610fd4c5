/*
 * Lists Cargas records of one account in a given state, and saves them.
 */
package nsc.sms.model.DAO;

import java.util.List;

import nsc.sms.model.domain.Cargas;

public interface CargasDAO {
	  
	public List listaCargas(long idcta, String estado);

	public boolean grabarCargas(Cargas cargas);

}
