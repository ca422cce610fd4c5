/*
 * Search, fetch, save and delete operations on Cuentas records, by razonsocial or numeric id.
 */
package nsc.sms.model.DAO;

import java.util.List;

import nsc.sms.model.domain.Cuentas;

public interface CuentasDAO {
	
	  public List buscarCuentasxRazonsocial(String razonsocial);
	  public Cuentas buscarCuentasxId(long cuenta);
	  public boolean grabarCuentas(Cuentas cuentas);
	  public boolean eliminarCuentas(long cuenta);
  
}
