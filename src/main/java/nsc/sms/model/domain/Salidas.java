/*
 * Holds one outgoing message record for persistence: recipient, text, originator, creation and
 * sent dates, encoding and status chars, numeric flags and ports, a reference number, a priority,
 * an error count and a gateway id. Like the other domain classes, it has a no-argument
 * constructor, a full constructor and one without id. Each field has a getter and setter that
 * store values as given, with no validation or defaults beyond Java's zero values.
 */
package nsc.sms.model.domain;

import java.io.Serializable;
import java.util.Date;

public class Salidas implements Serializable	{
	private static final long serialVersionUID = -2287601694151500522L;
	// Atributos
	private long id;
	private String recipient;
	private String text;
	private Date create_date;
	private String originator;
	private char encoding;
	/**
	 * status_report and flash_sms are held as long rather than boolean, so any number is accepted
	 * and what it means is left to the code that reads it.
	 */
	private long status_report;
	private long flash_sms;
	/**
	 * src_port and dst_port are plain longs with no range check here.
	 */
	private long src_port;
	private long dst_port;
	/**
	 * sent_date is independent of create_date, and this class fills neither automatically.
	 */
	private Date sent_date;
	private String ref_no;
	private String priority;
	/**
	 * errors is stored exactly as passed; nothing in this class increments or resets it.
	 */
	private long errors;
	private String gateway_id;
	/**
	 * status is a single char, and no value is checked or defaulted here beyond the char zero of a
	 * new instance.
	 */
	private char status;

	
	// Constructor por defecto (asociado a un MAPEO de un OBJETO de PERSISTENCIA)
	public Salidas() {
	}
	
	// Constructor con todas las propiedades (asociado a un MAPEO de un OBJETO de PERSISTENCIA)
	public Salidas( long id_p, String recipient_p, String text_p, Date create_date_p,
			String originator_p, char encoding_p, long status_report_p, long flash_sms_p,
			long src_port_p, long dst_port_p, Date sent_date_p, String ref_no_p,
			String priority_p, long errors_p, String gateway_id_p, char status_p) {
		// Copies all sixteen fields from the arguments in declaration order. The id-less
		// constructor below takes the same parameters in the same order, minus the first.
		this.id = id_p;
		this.recipient = recipient_p;
		this.text = text_p;
		this.create_date = create_date_p;
		this.originator = originator_p;
		this.encoding = encoding_p;
		this.status_report = status_report_p;
		this.flash_sms = flash_sms_p;
		this.src_port = src_port_p;
		this.dst_port = dst_port_p;
		this.sent_date = sent_date_p;
		this.ref_no = ref_no_p;
		this.priority = priority_p;
		this.errors = errors_p;
		this.gateway_id = gateway_id_p;
		this.status = status_p;

	}

	// Constructor con todas las propiedades MENOS IDENTIFICADOR (asociado a un MAPEO de un OBJETO de PERSISTENCIA)
	public Salidas(String recipient_p, String text_p, Date create_date_p,
			String originator_p, char encoding_p, long status_report_p, long flash_sms_p,
			long src_port_p, long dst_port_p, Date sent_date_p, String ref_no_p,
			String priority_p, long errors_p, String gateway_id_p, char status_p) {
		// Here id remains 0 until setId is called; every other field is copied as in the full
		// constructor.
		this.recipient = recipient_p;
		this.text = text_p;
		this.create_date = create_date_p;
		this.originator = originator_p;
		this.encoding = encoding_p;
		this.status_report = status_report_p;
		this.flash_sms = flash_sms_p;
		this.src_port = src_port_p;
		this.dst_port = dst_port_p;
		this.sent_date = sent_date_p;
		this.ref_no = ref_no_p;
		this.priority = priority_p;
		this.errors = errors_p;
		this.gateway_id = gateway_id_p;
		this.status = status_p;

	}


	// Propiedades (tienen que estar definidas en el xml fuente)
	public long getId() {
		return id;
	}
	public void setId(long id_p) {
		this.id = id_p;
	}
	public String getRecipient() {
		return recipient;
	}

	public void setRecipient(String recipient_p) {
		this.recipient = recipient_p;
	}
	public String getText() {
		return text;
	}
	public void setText(String text_p) {
		this.text = text_p;
	}

	public void setCreate_date(Date create_date) {
		this.create_date = create_date;
	}

	public Date getCreate_date() {
		return create_date;
	}

	public String getOriginator() {
		return originator;
	}
	public void setOriginator(String originator_p) {
		this.originator = originator_p;
	}
	public char getEncoding() {
		return encoding;
	}

	public void setEncoding(char encoding_p) {
		this.encoding = encoding_p;
	}
	
	public long getStatus_report() {
		return status_report;
	}
	public void setStatus_report(long status_report_p) {
		this.status_report = status_report_p;
	}
	
	public long getFlash_sms() {
		return flash_sms;
	}
	public void setFlash_sms(long flash_sms_p) {
		this.flash_sms = flash_sms_p;
	}
	public long getSrc_port() {
		return src_port;
	}
	public void setSrc_port(long src_port_p) {
		this.src_port = src_port_p;
	}
	public long getDst_port() {
		return dst_port;
	}
	public void setDst_port(long dst_port_p) {
		this.dst_port = dst_port_p;
	}

	public void setSent_date(Date sent_date) {
		this.sent_date = sent_date;
	}

	public Date getSent_date() {
		return sent_date;
	}

	public String getRef_no() {
		return ref_no;
	}
	public void setRef_no(String ref_no_p) {
		this.ref_no = ref_no_p;
	}
	public String getPriority() {
		return priority;
	}
	public void setPriority(String priority_p) {
		this.priority = priority_p;
	}
	public long getErrors() {
		return errors;
	}
	public void setErrors(long errors_p) {
		this.errors = errors_p;
	}
	public String getGateway_id() {
		return gateway_id;
	}
	public void setGateway_id(String gateway_id_p) {
		this.gateway_id = gateway_id_p;
	}
	public char getStatus() {
		return status;
	}
	public void setStatus(char status_p) {
		this.status = status_p;
	}
	
}
