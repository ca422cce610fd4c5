/*
 * Persistent user record with a no-argument constructor and one getter/setter pair per attribute,
 * linking the user to its account object through idcuenta.
 */
package nsc.sms.model.domain;

import java.io.Serializable;

public class Usuarios implements Serializable	{
	/**
	 * Same serialVersionUID value as the other domain classes here; changing it makes previously
	 * serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -2287601694151500522L;
	// Atributos
	private long id;
	private String apellido;
	private String email;
	private String celular;
	/**
	 * Stored as an int, not a boolean; which values count as enabled is decided outside this
	 * class.
	 */
	private int habilitado;
	private String tipo;
	private String servicio;
	/**
	 * Holds the whole Cuentas object despite the id-style name, so callers reach the account
	 * through it.
	 */
	private Cuentas idcuenta;

	// Constructor por defecto (asociado a un MAPEO de un OBJETO de PERSISTENCIA)
	public Usuarios() {
	}

	// Propiedades (tienen que estar definidas en el xml fuente)
	public long getId() {
		return id;
	}
	public void setId(long id_p) {
		this.id = id_p;
	}
	public String getApellido() {
		return apellido;
	}
	public void setApellido(String apellido_p) {
		this.apellido = apellido_p;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email_p) {
		this.email = email_p;
	}
	public String getCelular() {
		return celular;
	}
	public void setCelular(String celular_p) {
		this.celular = celular_p;
	}
	public int getHabilitado() {
		return habilitado;
	}
	public void setHabilitado(int habilitado_p) {
		this.habilitado = habilitado_p;
	}
	public String getTipo() {
		return tipo;
	}
	public void setTipo(String tipo_p) {
		this.tipo = tipo_p;
	}
	public String getServicio() {
		return servicio;
	}
	public void setServicio(String servicio_p) {
		this.servicio = servicio_p;
	}
	public Cuentas getIdcuenta() {
		return idcuenta;
	}
	public void setIdcuenta(Cuentas idcuenta_p) {
		this.idcuenta = idcuenta_p;
	}

}
