/*
 * Search, fetch, save and delete operations on Usuarios records, by nombre, email, te, cuenta or
 * numeric id; the cuenta search returns a Set rather than a List.
 */
package nsc.sms.model.DAO;

import java.util.List;
import java.util.Set;

import nsc.sms.model.domain.Usuarios;

public interface UsuariosDAO {
	  public List buscarUsuariosxNombre(String nombre);
	  public List buscarUsuariosxEmail(String email);
	  public List buscarUsuariosxTE(String te);
	  public Set buscarUsuariosxCuenta(long cuenta);
	  public Usuarios buscarUsuariosxId(long id);
	  public boolean grabarUsuarios(Usuarios usuario);
	  public boolean eliminarUsuarios(long id);
}
