package nsc.sms.model.domain;

import java.io.Serializable;

/**
* Conceptos de facturacion: precio de los paquetes y de los servicios
*
*/

public class Cfacturacion implements Serializable	{
	private static final long serialVersionUID = -2287601694151500522L;
	// Atributos
	private long id;
	private String descripcion;
	/**
	 * Price of the concept. It is a double, so sums can carry binary rounding, e.g. 0.1 + 0.2
	 * gives 0.30000000000000004.
	 */
	private double valor;

	// Constructor por defecto (asociado a un MAPEO de un OBJETO de PERSISTENCIA)
	public Cfacturacion() {
	}

	// Propiedades (tienen que estar definidas en el xml fuente)
	public long getId() {
		return id;
	}
	/**
	 * Id used by servBuscarCfacturacionxId to find a single concept.
	 */
	public void setId(long id_p) {
		this.id = id_p;
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion_p) {
		this.descripcion = descripcion_p;
	}
	public double getValor() {
		return valor;
	}
	public void setValor(double valor_p) {
		this.valor = valor_p;
	}

}
