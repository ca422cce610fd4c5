/*
 * Acts as a JMS connection ExceptionListener that logs the error and emails a warning. The
 * injected SimpleMailMessage is reused: each call sets its recipient to its own sender address and
 * replaces its text with a fixed notice, the current time and the exception, then hands it to the
 * MailSender. Both mailSender and mailMessage must be set before an error arrives.
 */
package info.utils;

import info.gui.operacion.procesar.servicio.ProcesarInfo;

import java.util.GregorianCalendar;

import javax.jms.ExceptionListener;
import javax.jms.JMSException;

import org.springframework.mail.MailException;
import org.springframework.mail.MailSender;
import org.springframework.mail.SimpleMailMessage;

public class NSC_JMSException implements ExceptionListener{

	
	private MailSender mailSender;
	private SimpleMailMessage mailMessage;
	private ProcesarInfo procesarInfo;
	
	public void setProcesarInfo(ProcesarInfo procesarInfo_p) {this.procesarInfo= procesarInfo_p;}
	public ProcesarInfo getProcesarInfo() {return procesarInfo;}	
	
	public void setMailMessage(SimpleMailMessage simplemail_p) {this.mailMessage= simplemail_p;}
	public SimpleMailMessage getMailMessage() {return mailMessage;}	
	
	public void setMailSender(MailSender mailsender_p) {this.mailSender = mailsender_p;}
	public MailSender getMailSender() {return mailSender;}
	   
	public NSC_JMSException() throws javax.jms.IllegalStateException{}
		
	public void onException(JMSException ex) {
		System.out.println("NSC en Operacion : SERVIDOR JMS "+ex);
		try{
			//		notifico por Mail de la situacion de Error. 
			mailMessage.setTo(mailMessage.getFrom());
			
			mailMessage.setText("Leer Mail :" + "AVISO ERROR Operacion : GENERICO " + "\n"+
				     "Asunto Mensaje : " + "Error en Equipo o Conexion Internet" + "\n"+
					 "Fecha : " + GregorianCalendar.getInstance().getTime().toString() + "\n"+
					 "-------------------------------------------------------------" + "\n"+
					 "Especificacion: " + ex + "\n"+
					 "-------------------------------------------------------------" + "\n");
			// Only MailException is caught and printed, so a mail failure does not propagate back
			// to the JMS provider.
			mailSender.send(mailMessage);
		}catch(MailException exmail){
	    	System.out.println("NSC en Operacion : SERVIDOR JMS "+exmail);
	    }
		
	} 	
}
