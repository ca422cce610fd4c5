/*
 * Fetches one Pais by id, lists every Pais, and saves or deletes one.
 */
package nsc.sms.model.DAO;

import java.util.List;

import nsc.sms.model.domain.Pais;

public interface PaisDAO {
    public Pais buscarPaisxId(long idpais);
    public List listarPais();
    public boolean grabarPais(Pais pais);
    public boolean eliminarPais(long idpais);
}
