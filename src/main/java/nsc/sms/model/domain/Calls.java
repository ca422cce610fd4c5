package nsc.sms.model.domain;

import java.io.Serializable;
import java.util.Date;

public class Calls implements Serializable	{
	/**
	 * Changing this value stops Calls instances serialized before the change from deserializing.
	 * Reusing the same number in the other entity classes does no harm, since it is checked per
	 * class.
	 */
	private static final long serialVersionUID = -2287601694151500522L;
	// Atributos
	private long id;
	private Date call_date;
	private String gateway_id;
	private String caller_id;
	
	// Constructor por defecto (asociado a un MAPEO de un OBJETO de PERSISTENCIA)
		public Calls() {
	}
	
	// Constructor con todas las propiedades (asociado a un MAPEO de un OBJETO de PERSISTENCIA)
	public Calls( long id_p, Date call_date_p, String gateway_id_p, String caller_id_p)	{
		this.id = id_p;
		this.call_date = call_date_p;
		this.gateway_id = gateway_id_p;
		this.caller_id = caller_id_p;
	}
	
	// Constructor con todas las propiedades MENOS IDENTIFICADOR (asociado a un MAPEO de un OBJETO de PERSISTENCIA)
	public Calls(Date call_date_p, String gateway_id_p, String caller_id_p) {
		this.call_date = call_date_p;
		this.gateway_id = gateway_id_p;
		this.caller_id = caller_id_p;
	}

	// Propiedades (tienen que estar definidas en el xml fuente)
	public long getId() {
		return id;
	}
	public void setId(long id_p) {
		this.id = id_p;
	}
	/**
	 * The getter and setter names fix the bean property name call_date. Renaming them breaks the
	 * mapping defined in the xml.
	 */
	public Date getCall_date() {
		return call_date;
	}

	public void setCall_date(Date call_date_p) {
		this.call_date = call_date_p;
	}
	public String getGateway_id() {
		return gateway_id;
	}
	public void setGateway_id(String gateway_id_p) {
		this.gateway_id = gateway_id_p;
	}

	public void setCaller_id(String caller_id) {
		this.caller_id = caller_id;
	}

	public String getCaller_id() {
		return caller_id;
	}
	
}
