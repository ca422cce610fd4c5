package nsc.sms.model.domain;

import java.io.Serializable;
import java.util.Date;

/**
* Definicion de objetos persistentes de datos con HIBERNATE
*
*/

public class Cargas implements Serializable	{
	/**
	 * Fixed per class; changing it stops earlier serialized Cargas instances from deserializing.
	 */
	private static final long serialVersionUID = -2287601694151500522L;
	// Atributos
	private long id;				
	/**
	 * idcta and idconcepto hold whole referenced objects, not numeric keys, despite their names.
	 */
	private Cuentas idcta;
	private Cfacturacion idconcepto;
	private Date fcompra;
	/**
	 * carga and saldo are set independently; nothing in this class keeps saldo in step with carga.
	 */
	private double carga;
	private double saldo;
	private Date fvigencia;
	private String estado;
	
	// Constructor por defecto (asociado a un MAPEO de un OBJETO de PERSISTENCIA)
		public Cargas() {
	}
	
	// Constructor con todas las propiedades (asociado a un MAPEO de un OBJETO de PERSISTENCIA)
	public Cargas( long id_p, Cuentas idcta_p,Cfacturacion idconcepto_p, Date fcompra_p,
			double carga_p,double saldo_p, Date fvigencia_p,
			
			String estado_p) {
		// This class has no constructor without id. Building through the default constructor and
		// setters leaves id at 0 until setId runs.
		this.id = id_p;
		this.idcta = idcta_p;
		this.idconcepto = idconcepto_p;
		this.fcompra = fcompra_p;
		this.carga = carga_p;
		this.saldo = saldo_p;
		this.fvigencia = fvigencia_p;
		this.estado = estado_p;

	}

	// Propiedades (tienen que estar definidas en el xml fuente)
	public long getId() {
		return id;
	}
	public void setId(long id_p) {
		this.id = id_p;
	}
	
	public Cuentas getIdcta() {
		return idcta;
	}

	public void setIdcta(Cuentas idcta_p) {
		this.idcta = idcta_p;
	}
		

	public Cfacturacion getIdconcepto() {
		return idconcepto;
	}
	
	public void setIdconcepto(Cfacturacion idconcepto_p) {
		this.idconcepto = idconcepto_p;
	}

	public Date getFcompra() {
		return fcompra;
	}
	
	public void setFcompra(Date fcompra_p) {
		this.fcompra = fcompra_p;
	}
	
	public double getCarga() {
		return carga;
	}
	
	public void setCarga(double carga_p) {
		this.carga = carga_p;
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
	
	public String getEstado() {
		return estado;
	}
	
	public void setEstado(String estado_p) {
		this.estado = estado_p;
	}
	
}
