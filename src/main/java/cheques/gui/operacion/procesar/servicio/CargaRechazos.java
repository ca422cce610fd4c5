/*
 * Publishes one query through the JMS producer, writes the outcome as a line in
 * chequescarga_audit.csv and, only when sending fails, mails an error notice built from the
 * injected template. All four collaborators arrive through setters and must be set before carga
 * runs.
 */
package cheques.gui.operacion.procesar.servicio;

import info.jms.JMSInfoProducer;
import info.utils.NSC_AuditCSV;

import org.springframework.mail.MailException;
import org.springframework.mail.MailSender;
import org.springframework.mail.SimpleMailMessage;

/**
 * 
 * CargaRechazos: Publica las consultas de cheques mediante el productor JMS
 * y audita el resultado en archivo.
 *
 */
public class CargaRechazos {

	NSC_AuditCSV auditoria;
	JMSInfoProducer messageInfoProducer;
	boolean flag;
	private MailSender mailSender;
	private SimpleMailMessage mailMessage;	

	public void setMessageInfoProducer(JMSInfoProducer messageInfoProducer_p){
		this.messageInfoProducer=messageInfoProducer_p;		
	}

	public void setAuditoria(NSC_AuditCSV auditoria_p) {
		this.auditoria=auditoria_p;
	}

	public void setMailSender(MailSender mailSender_p){
		this.mailSender = mailSender_p;
	}

	public void setMailMessage(SimpleMailMessage mailMessage_p){
		this.mailMessage = mailMessage_p;
	}

	public void carga(String id_p,String fecha_p,String tipo_p,String datos_p){		
		System.out.println(id_p+"-"+fecha_p+"-"+tipo_p+"-"+datos_p);
		flag=messageInfoProducer.sendMessage(id_p,fecha_p,tipo_p,datos_p);
		// Audit fields go flag, fecha, id, tipo, datos, the order ProcesarRechazosTest reads back
		// as true,C1,09111000901,SMS,...
		auditoria.audit(String.valueOf(flag)+","+fecha_p+","+id_p+","+tipo_p+","+datos_p,"chequescarga_audit.csv");
		if (flag==false){
			// Copied so the shared template keeps its own recipients; the notice goes back to the
			// template's from address.
			SimpleMailMessage msg = new SimpleMailMessage(this.mailMessage);
		    msg.setTo(this.mailMessage.getFrom());
		    msg.setText("Error: En bean cargaRechazos: carga() : Error en Carga JMS de Rechazos");
		    try{
		        this.mailSender.send(msg);
		        }
		    catch(MailException exmail) {
		            // A mail failure is only printed, so carga returns normally whether or not the
		            // notice went out.
		            System.out.println("NSC en Operacion : Sistema Cheques "+
		                	" - bean : cargaRechazos : Sub Operacion Enviar Mail "+exmail);
		         }
		}
	}

}
