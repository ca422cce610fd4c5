package info.model.domain;

import java.io.Serializable;

/**
 * ServiciosI: informacion que se consulta por SMS con "TAG#concepto";
 * cargo es el celular de la cuenta a la que se factura la consulta.
 */
public class ServiciosI implements Serializable {

	private static final long serialVersionUID = -2287601694151500522L;

	/**
	 * cargoCuenta uses only cargo; conversorSMS joins texto and codigo as "texto:codigo".
	 */
	private long id;
	private String tag;
	private String texto;
	private String codigo;
	private String cargo;

	public ServiciosI() {
	}

	public long getId() {
		return id;
	}
	public void setId(long id_p) {
		this.id = id_p;
	}
	public String getTag() {
		return tag;
	}
	public void setTag(String tag_p) {
		this.tag = tag_p;
	}
	public String getTexto() {
		return texto;
	}
	public void setTexto(String texto_p) {
		this.texto = texto_p;
	}
	public String getCodigo() {
		return codigo;
	}
	public void setCodigo(String codigo_p) {
		this.codigo = codigo_p;
	}
	public String getCargo() {
		return cargo;
	}
	public void setCargo(String cargo_p) {
		this.cargo = cargo_p;
	}
}
