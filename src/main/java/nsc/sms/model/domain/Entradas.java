/*
 * Holds one received message record for persistence: a process number, the originator,
 * one-character type and encoding codes, message and receive timestamps, the text and a gateway
 * id. Besides the no-argument constructor, it offers a full constructor and one that leaves id at
 * 0. Each field is exposed through a plain getter and setter pair with no checks.
 */
package nsc.sms.model.domain;

import java.io.Serializable;
import java.util.Date;

public class Entradas implements Serializable	{
	private static final long serialVersionUID = -2287601694151500522L;
	// Atributos
	private long id;
	private long process;
	private String originator;
	/**
	 * type and encoding are single chars, and this class stores any char given without checking it
	 * against allowed values.
	 */
	private char type;
	private char encoding;
	/**
	 * message_date and receive_date are kept as two separate timestamps, and no constructor
	 * derives one from the other.
	 */
	private Date message_date;
	private Date receive_date;
	private String text;
	private String gateway_id;

	
	// Constructor por defecto 
	public Entradas() {
	}
	
	public Entradas( long id_p, long process_p, String originator_p, char type_p, char encoding_p,
			Date message_date_p, Date receive_date_p, String text_p, String gateway_id_p) {
		this.id = id_p;
		this.process = process_p;
		this.originator = originator_p;
		this.type = type_p;
		this.encoding = encoding_p;
		this.message_date = message_date_p;
		this.receive_date = receive_date_p;
		this.text = text_p;
		this.gateway_id = gateway_id_p;
	}

	// Constructor con todas las propiedades MENOS IDENTIFICADOR (asociado a un MAPEO de un OBJETO de PERSISTENCIA)
	public Entradas( long process_p, String originator_p, char type_p, char encoding_p,
			Date message_date_p, Date receive_date_p, String text_p, String gateway_id_p) {
		// Takes the same parameters in the same order as the full constructor, minus the id, which
		// stays 0 until setId is called.
		this.process = process_p;
		this.originator = originator_p;
		this.type = type_p;
		this.encoding = encoding_p;
		this.message_date = message_date_p;
		this.receive_date = receive_date_p;
		this.text = text_p;
		this.gateway_id = gateway_id_p;
	}


	// Propiedades (tienen que estar definidas en el xml fuente)
	public long getId() {
		return id;
	}
	public void setId(long id_p) {
		this.id = id_p;
	}
	public long getProcess() {
		return process;
	}
	public void setProcess(long process_p ) {
		this.process = process_p;
	}
	public String getOriginator() {
		return originator;
	}
	public void setOriginator(String originator_p) {
		this.originator = originator_p;
	}
	public char getType() {
		return type;
	}

	public void setType(char type_p) {
		this.type = type_p;
	}
	public void setEncoding(char encoding) {
		this.encoding = encoding;
	}

	public char getEncoding() {
		return encoding;
	}

	public Date getMessage_date() {
		return message_date;
	}
	public void setMessage_date(Date message_date_p) {
		this.message_date = message_date_p;
	}
	public Date getReceive_date() {
		return receive_date;
	}
	public void setReceive_date(Date receive_date_p) {
		this.receive_date = receive_date_p;
	}
	public String getText() {
		return text;
	}
	public void setText(String text_p) {
		this.text = text_p;
	}
	public String getGateway_id() {
		return gateway_id;
	}
	public void setGateway_id(String gateway_id_p) {
		this.gateway_id = gateway_id_p;
	}
	

}
