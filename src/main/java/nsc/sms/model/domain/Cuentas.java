/*
 * Holds one account's data for Hibernate: business name, address fields, a Pais reference, tax
 * identifiers, a balance with a validity date, a company tag and the set of related users. It has
 * a no-argument constructor, a full constructor and one without id, plus a getter and setter for
 * each field with no validation. UsuariosDAOImpl.buscarUsuariosxCuenta returns the usuarios set of
 * this class to its callers.
 */
package nsc.sms.model.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class Cuentas implements Serializable	{
	private static final long serialVersionUID = -2287601694151500522L;
	// Atributos
	private long id;
	private String razonsocial;
	private String domicilio;
	private String localidad;
	private String jurisdiccion;
	private Pais pais;
	private String cp;
	private String tipocontribuyente;
	private String nroibrutos;
	private String cuit;
	/**
	 * The balance is a double, so it carries binary floating-point rounding; e.g. 0.1 + 0.2 is
	 * stored as 0.30000000000000004.
	 */
	private double saldo;
	private Date fvigencia;
    /**
     * Starts as an empty HashSet, so a newly built account has a non-null user set. The full
     * constructor and setUsuarios replace it with whatever is passed, null included.
     */
    private Set usuarios= new HashSet(0);
    private String tagempresa;
	// Constructor por defecto (asociado a un MAPEO de un OBJETO de PERSISTENCIA)
		public Cuentas() {
	}
	
	// Constructor con todas las propiedades (asociado a un MAPEO de un OBJETO de PERSISTENCIA)
	public Cuentas( long id_p, String razonsocial_p, String domicilio_p, String localidad_p,
			String jurisdiccion_p,Pais pais_p,String cp_p, String tipocontribuyente_p,
			String nroibrutos_p,String cuit_p, double saldo_p, Date fvigencia_p, Set usuarios_p,String tagempresa_p) {
		// Every field, including id and the user set, is taken from the arguments; in this
		// signature cuit comes before saldo.
		this.id = id_p;
		this.razonsocial = razonsocial_p;
		this.domicilio = domicilio_p;
		this.localidad = localidad_p;
		this.jurisdiccion = jurisdiccion_p;
		this.pais = pais_p;
		this.cp=cp_p;
		this.tipocontribuyente=tipocontribuyente_p;
		this.nroibrutos=nroibrutos_p;
		this.cuit=cuit_p;
		this.saldo = saldo_p;
		this.fvigencia = fvigencia_p;
		this.usuarios = usuarios_p;
		this.tagempresa = tagempresa_p;

	}

	// Constructor con todas las propiedades MENOS IDENTIFICADOR (asociado a un MAPEO de un OBJETO de PERSISTENCIA)
	public Cuentas(String razonsocial_p, String domicilio_p, String localidad_p, String jurisdiccion_p,
			Pais pais_p,String cp_p,String tipocontribuyente_p, String nroibrutos_p,
			double saldo_p, Date fvigencia_p, String cuit_p, String tagempresa_p) {
		// Here id stays 0 and usuarios keeps its empty set. The parameter order differs from the
		// full constructor, with cuit placed after fvigencia, so positional calls must follow this
		// exact signature.
		this.razonsocial = razonsocial_p;
		this.domicilio = domicilio_p;
		this.localidad = localidad_p;
		this.jurisdiccion = jurisdiccion_p;
		this.pais = pais_p;
		this.cp=cp_p;
		this.tipocontribuyente=tipocontribuyente_p;
		this.nroibrutos=nroibrutos_p;
		this.saldo = saldo_p;
		this.fvigencia = fvigencia_p;
		this.cuit=cuit_p;
		this.tagempresa=tagempresa_p;
	}


	// Propiedades (tienen que estar definidas en el xml fuente)
	public long getId() {
		return id;
	}
	public void setId(long id_p) {
		this.id = id_p;
	}
	public String getRazonsocial() {
		return razonsocial;
	}

	public void setRazonsocial(String razonsocial_p) {
		this.razonsocial = razonsocial_p;
	}
	public String getDomicilio() {
		return domicilio;
	}
	public void setDomicilio(String domicilio_p) {
		this.domicilio = domicilio_p;
	}

	public void setLocalidad(String localidad) {
		this.localidad = localidad;
	}

	public String getLocalidad() {
		return localidad;
	}

	public String getJurisdiccion() {
		return jurisdiccion;
	}

	public void setJurisdiccion(String jurisdiccion) {
		this.jurisdiccion = jurisdiccion;
	}

	public Pais getPais() {
		return pais;
	}
	public void setPais(Pais pais_p) {
		this.pais = pais_p;
	}
	
	public String getCp() {
		return cp;
	}
	public void setCp(String cp_p) {
		this.cp = cp_p;
	}
	
	public String getTipocontribuyente() {
		return tipocontribuyente;
	}
	public void setTipocontribuyente(String tipocontribuyente_p) {
		this.tipocontribuyente = tipocontribuyente_p;
	}	
	
	public String getNroibrutos() {
		return nroibrutos;
	}

	public void setNroibrutos(String nroibrutos_p) {
		this.nroibrutos = nroibrutos_p;
	}
	
	public double getSaldo() {
		return saldo;
	}
	public void setSaldo(double saldo_p) {
		this.saldo = saldo_p;
	}


	
	public Date getFvigencia() {
		return fvigencia;
	}

	public void setFvigencia(Date fvigencia_p) {
		this.fvigencia = fvigencia_p;
	}
	
	public String getCuit() {
		return cuit;
	}
	public void setCuit(String cuit) {
		this.cuit = cuit;
	}
	
    /**
     * Returns the stored set itself, so a caller that adds or removes users changes this account's
     * collection.
     */
    public Set getUsuarios() { return usuarios; } 
		   
    public void setUsuarios(Set usuarios_p) { usuarios = usuarios_p; }

	public String getTagempresa() {
		return tagempresa;
	}

	public void setTagempresa(String tagempresa_p) {
		this.tagempresa = tagempresa_p;
	}

}
