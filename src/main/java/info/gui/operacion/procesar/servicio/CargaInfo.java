/*
 * Publishes one record of four text fields through the JMS producer, writes the outcome to a CSV
 * audit file, and emails an alert when sending fails. Setters inject the collaborators. The
 * producer and audit writer are used on every carga call, and the mail sender and template only on
 * a failed send, all without null checks.
 */
package info.gui.operacion.procesar.servicio;

import info.jms.JMSInfoProducer;
import info.utils.NSC_AuditCSV;

import org.springframework.mail.MailException;
import org.springframework.mail.MailSender;
import org.springframework.mail.SimpleMailMessage;

/**
 * 
 * CargaInfo: Publica los datos de INFO mediante el productor JMS
 * y audita el resultado en archivo.
 *
 */
public class CargaInfo {

	NSC_AuditCSV auditoria;
	JMSInfoProducer messageInfoProducer;
	/**
	 * Holds the result of the last send and is overwritten by each carga call.
	 */
	boolean flag;
	private MailSender mailSender;
	private SimpleMailMessage mailMessage;	

	/**
	 * @param messageInfoProducer_p Productor JMS de la Info
	 */
	public void setMessageInfoProducer(JMSInfoProducer messageInfoProducer_p){
		this.messageInfoProducer=messageInfoProducer_p;		
	}

	public JMSInfoProducer getMessageInfoProducer(){
		return messageInfoProducer;
	}	

	public void setMailSender(MailSender mailSender_p){
		this.mailSender=mailSender_p;
	}

	public void setMailMessage(SimpleMailMessage mailMessage_p){
		this.mailMessage=mailMessage_p;
	}
	
	/**
	 * @param auditoria_p Auditoria por archivo
	 */
	public void setAuditoria(NSC_AuditCSV auditoria_p) {
		this.auditoria=auditoria_p;
	}
	/**
	 * @return Auditoria por archivo.
	 */
	public NSC_AuditCSV getAuditoria() {
		return this.auditoria;
	}
	
	public void carga(String id_p,String fecha_p,String tipo_p,String datos_p){		
		System.out.println(id_p+"-"+fecha_p+"-"+tipo_p+"-"+datos_p);
		flag=messageInfoProducer.sendMessage(id_p,fecha_p,tipo_p,datos_p);
		// The audit line starts with the send result, so a failed send of id A with date D gives a
		// line beginning "false,D,A,".
		auditoria.audit(String.valueOf(flag)+","+fecha_p+","+id_p+","+tipo_p+","+datos_p,"infocarga_audit.csv");
		if (flag==false){
			// Copies the injected template and addresses the alert to the template's own From;
			// mail errors are printed and not rethrown.
			SimpleMailMessage msg = new SimpleMailMessage(this.mailMessage);
		    msg.setTo(this.mailMessage.getFrom());
		    msg.setText("Error: En bean cargaInfo: carga() : Error en Carga JMS de la Info");
		    try{
		        this.mailSender.send(msg);
		        }
		    catch(MailException exmail) {
		            System.out.println("NSC en Operacion : Sistema Informacion "+
		                	" - bean : cargaInfo : Sub Operacion Enviar Mail "+exmail);
		         }
			return;
		}
				
	}

}
