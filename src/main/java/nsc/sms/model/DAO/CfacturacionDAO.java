/*
 * Looks up a single Cfacturacion record by its numeric id.
 */
package nsc.sms.model.DAO;

import nsc.sms.model.domain.Cfacturacion;

public interface CfacturacionDAO {
	Cfacturacion buscarCfacturacionxId(long idconcepto);
}
