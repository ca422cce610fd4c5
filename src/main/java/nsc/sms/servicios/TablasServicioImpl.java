/*
 * Implements TablasServicio as a thin pass-through: each service method calls the one DAO for its
 * table with the same arguments and returns that DAO's result unchanged. The eight DAOs are
 * supplied once through the constructor and held in fields, and no other state is kept. No method
 * checks its input, catches exceptions or uses more than one DAO, so the handling of null
 * arguments, empty results and failures is whatever each DAO does.
 */
package nsc.sms.servicios;

import java.util.Date;
import java.util.List;
import java.util.Set;

import nsc.sms.model.DAO.CallsDAO;
import nsc.sms.model.DAO.CargasDAO;
import nsc.sms.model.DAO.CfacturacionDAO;
import nsc.sms.model.DAO.CuentasDAO;
import nsc.sms.model.DAO.EntradasDAO;
import nsc.sms.model.DAO.PaisDAO;
import nsc.sms.model.DAO.SalidasDAO;
import nsc.sms.model.DAO.UsuariosDAO;
import nsc.sms.model.domain.Calls;
import nsc.sms.model.domain.Cargas;
import nsc.sms.model.domain.Cfacturacion;
import nsc.sms.model.domain.Cuentas;
import nsc.sms.model.domain.Entradas;
import nsc.sms.model.domain.Pais;
import nsc.sms.model.domain.Salidas;
import nsc.sms.model.domain.Usuarios;

public class TablasServicioImpl implements TablasServicio
{
	/**
	 * These fields are protected rather than private, so a subclass can read or replace a DAO;
	 * within this class they are only set in the constructor.
	 */
	protected CuentasDAO cuentasDAO;
	protected PaisDAO paisDAO;
	protected UsuariosDAO usuariosDAO;
	protected EntradasDAO entradasDAO;
	protected SalidasDAO salidasDAO;
	protected CallsDAO callsDAO;
	protected CargasDAO cargasDAO;
	protected CfacturacionDAO cfacturacionDAO;

	/**
	 * All eight DAOs must be passed, and none is checked here, so a null DAO only surfaces as a
	 * NullPointerException when a method for its table is first called. Every parameter has a
	 * distinct type, so swapping two arguments fails to compile.
	 */
	public TablasServicioImpl(CuentasDAO cuentasDAO, PaisDAO paisDAO, UsuariosDAO usuariosDAO,
							  EntradasDAO entradasDAO, SalidasDAO salidasDAO, CallsDAO callsDAO, CargasDAO cargasDAO, CfacturacionDAO cfacturacionDAO)
	{
		this.cuentasDAO = cuentasDAO;
		this.paisDAO = paisDAO;
		this.usuariosDAO = usuariosDAO;
		this.entradasDAO = entradasDAO;
		this.salidasDAO = salidasDAO;
		this.callsDAO = callsDAO;
		this.cargasDAO = cargasDAO;
		this.cfacturacionDAO = cfacturacionDAO;
	}
	
	/**
	 * Like every method below, this is a single delegation: the search string reaches the DAO as
	 * given, with no trimming or pattern added here.
	 */
	public List servBuscarCuentasxRazonsocial(String razonsocial)
	{
		return cuentasDAO.buscarCuentasxRazonsocial(razonsocial);
	}
	public Cuentas servBuscarCuentasxId(long cuenta)
	{
		return cuentasDAO.buscarCuentasxId(cuenta);
	}
	public boolean servGrabarCuentas(Cuentas cuentas)
	{
		return cuentasDAO.grabarCuentas(cuentas);
	}
	public boolean servEliminarCuentas(long cuenta)
	{
		return cuentasDAO.eliminarCuentas(cuenta);
	}

	public List servBuscarUsuariosxNombre(String nombre)
	{
		return usuariosDAO.buscarUsuariosxNombre(nombre);
	}
	public List servBuscarUsuariosxEmail(String email)
	{
		return usuariosDAO.buscarUsuariosxEmail(email);
	}
	public List servBuscarUsuariosxTE(String telefono)
	{
		return usuariosDAO.buscarUsuariosxTE(telefono);
	}
	/**
	 * Hands back the Set built by UsuariosDAO as is, matching the interface, which uses a Set
	 * return for this lookup only.
	 */
	public Set servBuscarUsuariosxCuenta(long cuenta)
	{
		return usuariosDAO.buscarUsuariosxCuenta(cuenta);
	}
	public Usuarios servBuscarUsuariosxId(long idusuario)
	{
		return usuariosDAO.buscarUsuariosxId(idusuario);
	}
	public boolean servGrabarUsuarios(Usuarios usuarios)
	{
		return usuariosDAO.grabarUsuarios(usuarios);
	}
	public boolean servEliminarUsuarios(long idusuario)
	{
		return usuariosDAO.eliminarUsuarios(idusuario);
	}

	public Pais servBuscarPaisxId(long idpais)
	{
		return paisDAO.buscarPaisxId(idpais);
	}
	public List servListarPais()
	{
		return paisDAO.listarPais();
	}
	public boolean servGrabarPais(Pais pais)
	{
		return paisDAO.grabarPais(pais);
	}
	public boolean servEliminarPais(long idpais)
	{
		return paisDAO.eliminarPais(idpais);
	}

	public List servBuscarEntradasxOriginator(String originator)
	{
		return entradasDAO.buscarEntradasxOriginator(originator);
	}

	public List servBuscarEntradasxReceivedate(Date receivedate)
	{
		return entradasDAO.buscarEntradasxReceivedate(receivedate);
	}

	public Entradas servBuscarEntradasxId(long entrada)
	{
		return entradasDAO.buscarEntradasxId(entrada);
	}

	public boolean servGrabarEntradas(Entradas entrada)
	{
		return entradasDAO.grabarEntradas(entrada);
	}

	public boolean servEliminarEntradas(long entrada)
	{
		return entradasDAO.eliminarEntradas(entrada);
	}

	public List servBuscarSalidasxRecipient(String recipient)
	{
		return salidasDAO.buscarSalidasxRecipient(recipient);
	}

	public List servBuscarSalidasxOriginator(String originator)
	{
		return salidasDAO.buscarSalidasxOriginator(originator);
	}

	public List servBuscarSalidasxStatus(String status)
	{
		return salidasDAO.buscarSalidasxStatus(status);
	}

	public List servBuscarSalidasxPriority(String priority)
	{
		return salidasDAO.buscarSalidasxPriority(priority);
	}

	public List servBuscarSalidasxSentdate(Date sentdate)
	{
		return salidasDAO.buscarSalidasxSentdate(sentdate);
	}

	public Salidas servBuscarSalidasxId(long salida)
	{
		return salidasDAO.buscarSalidasxId(salida);
	}

	public boolean servGrabarSalidas(Salidas salidas)
	{
		return salidasDAO.grabarSalidas(salidas);
	}

	public boolean servEliminarSalidas(long salidas)
	{
		return salidasDAO.eliminarSalidas(salidas);
	}

	public List servBuscarCallsxCallerid(String callerid)
	{
		return callsDAO.buscarCallsxCallerid(callerid);
	}

	public List servBuscarCallsxCalldate(Date calldate)
	{
		return callsDAO.buscarCallsxCalldate(calldate);
	}

	public Calls servBuscarCallsxId(long call)
	{
		return callsDAO.buscarCallsxId(call);
	}

	public boolean servGrabarCalls(Calls calls)
	{
		return callsDAO.grabarCalls(calls);
	}

	public boolean servEliminarCalls(long calls)
	{
		return callsDAO.eliminarCalls(calls);
	}

	/**
	 * Both filters, the account id and the state, are forwarded together; which rows match, and
	 * what a null or empty state selects, is decided by CargasDAO.
	 */
	public List servListaCargas(long idcta, String estado)
	{
		return cargasDAO.listaCargas(idcta, estado);
	}
	
	public boolean servGrabarCargas(Cargas cargas)
	{
		return cargasDAO.grabarCargas(cargas);
	}
	
	/**
	 * Cfacturacion is only read through this class, which offers no save or delete for it.
	 */
	public Cfacturacion servBuscarCfacturacionxId(long idconcepto)
	{
		return cfacturacionDAO.buscarCfacturacionxId(idconcepto);
	}
}
