/*
 * Declares the service operations over the tables behind the domain classes Cuentas, Usuarios,
 * Pais, Entradas, Salidas, Calls, Cargas and Cfacturacion, grouped by table. Each group offers
 * lookups by a field or by a long id, and most also offer a save (Grabar) and a delete (Eliminar)
 * keyed by a long id. Lookups that can return many rows use the raw List or Set types, so the
 * signature does not fix the element type and callers must cast. TablasServicioImpl implements
 * every operation by handing it to one DAO per table.
 */
package nsc.sms.servicios;

import java.util.Date;
import java.util.List;
import java.util.Set;

import nsc.sms.model.domain.Calls;
import nsc.sms.model.domain.Cargas;
import nsc.sms.model.domain.Cfacturacion;
import nsc.sms.model.domain.Cuentas;
import nsc.sms.model.domain.Entradas;
import nsc.sms.model.domain.Pais;
import nsc.sms.model.domain.Salidas;
import nsc.sms.model.domain.Usuarios;

public interface TablasServicio 
{
	/*
	 * Servicios de Tabla Cuentas
	 */
	public List servBuscarCuentasxRazonsocial(String razonsocial);
	public Cuentas servBuscarCuentasxId(long cuenta);
	/**
	 * The boolean from each Grabar and Eliminar method is passed back unchanged from the matching
	 * DAO in TablasServicioImpl, so its meaning is set there and not by this interface.
	 */
	public boolean servGrabarCuentas(Cuentas cuentas);
	public boolean servEliminarCuentas(long cuenta);
	/*
	 * Servicios da Tabla Usuarios
	 */
	public List servBuscarUsuariosxNombre(String nombre);
	public List servBuscarUsuariosxEmail(String email);
	/**
	 * Unlike the other lookups by field, users by account come back as a Set, so callers cannot
	 * rely on an order from it.
	 */
	public Set servBuscarUsuariosxCuenta(long cuenta);
	public Usuarios servBuscarUsuariosxId(long idusuario);
	public List servBuscarUsuariosxTE(String telefono);
	public boolean servGrabarUsuarios(Usuarios usuarios);
	public boolean servEliminarUsuarios(long idusuario);
	
	/*
	 * Servicios da Tabla País
	 */
	public Pais servBuscarPaisxId(long idpais);
	/*Lista todos los países*/
	public List servListarPais();
	public boolean servGrabarPais(Pais pais);
	public boolean servEliminarPais(long idpais);
	
	/*
	 * Servicios da Tabla Entradas
	 */
	public List servBuscarEntradasxOriginator(String recipient);
	public List servBuscarEntradasxReceivedate(Date receivedate);
	public Entradas servBuscarEntradasxId(long entrada);
	public boolean servGrabarEntradas(Entradas entrada);
	public boolean servEliminarEntradas(long entrada);

	
	/*
	 * Servicios da Tabla Salidas
	 */
	public List servBuscarSalidasxRecipient(String recipient);
	public List servBuscarSalidasxOriginator(String originator);
	public List servBuscarSalidasxStatus(String status);
	public List servBuscarSalidasxPriority(String priority);
	public List servBuscarSalidasxSentdate(Date sentdate);
	public Salidas servBuscarSalidasxId(long salida);
	public boolean servGrabarSalidas(Salidas salidas);
	public boolean servEliminarSalidas(long salida);

	/*
	 * Servicios da Tabla Calls
	 */
	public List servBuscarCallsxCallerid(String callerid);
	public List servBuscarCallsxCalldate(Date calldate);
	public Calls servBuscarCallsxId(long call);
	public boolean servGrabarCalls(Calls calls);
	public boolean servEliminarCalls(long calls);

	/*
	 * Servicios da Tabla Cargas
	 */
	public List servListaCargas(long idcta, String estado);
	public boolean servGrabarCargas(Cargas cargas);
	
	/*
	 * Servicios da Tabla Cfacturacion
	 */
	public Cfacturacion servBuscarCfacturacionxId(long idconcepto);
}
