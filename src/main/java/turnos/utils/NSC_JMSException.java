package turnos.utils;

import java.util.GregorianCalendar;

import javax.jms.ExceptionListener;
import javax.jms.JMSException;

import org.springframework.mail.MailException;
import org.springframework.mail.MailSender;
import org.springframework.mail.SimpleMailMessage;

import turnos.gui.operacion.procesar.servicio.ProcesarTurno;

/* NSC_JMSException : clase que captura el error de conectividad y lo envia como mail al operador
 * con el detalle del error y el momento en que sucedio 
 * 
 */
public class NSC_JMSException implements ExceptionListener
{
	 /**
	  * Set by setters; onException needs both mailSender and mailMessage before the first error
	  * arrives.
	  */
	 private MailSender mailSender;
	 private SimpleMailMessage mailMessage;
	 private ProcesarTurno procesarTurno; 
	 public void setProcesarTurno(ProcesarTurno procesarTurno_p) 
	 {
		procesarTurno = procesarTurno_p;
	 }
	public ProcesarTurno getProcesarTurno() 
	{
		return procesarTurno;
	}
	public void setMailMessage(SimpleMailMessage simplemail_p)
	{
		mailMessage = simplemail_p;
	}
	public SimpleMailMessage getMailMessage()
	{
		return mailMessage;
	}
	public void setMailSender(MailSender mailsender_p)
	{
		mailSender = mailsender_p;
	}
	public MailSender getMailSender()
	{
		return mailSender;
	}
	public NSC_JMSException() throws javax.jms.IllegalStateException
	{
		// en caso de aparecer una excepcion , el sistema la captura por el onException
		
	}
	/**
	 * Called for errors on the JMS connection this listener is registered with. The alert goes
	 * back to the template's own from address.
	 */
	public void onException(JMSException ex)
	{
		System.out.println("NSC en Operacion : SERVIDOR JMS "+ex);
	
		// mandar el mail con el error capturado
		try
		{
			// el destinatario es el mismo remitente
			mailMessage.setTo(mailMessage.getFrom());
			// seteo el texto 
			mailMessage.setText("Leer Mail :AVISO ERROR Operacion : GENERICO "
					+ "\nAsunto Mensaje : Error en Equipo o Conexion Internet"
					+ "\nFecha : "+	GregorianCalendar.getInstance().getTime().toString() + "\n"+
                    "-------------------------------------------------------------"+ "\n"+
                    "Especificacion: "+ ex + "\n"+
                    "-------------------------------------------------------------"+ "\n");			
			// The injected mailMessage is changed in place, so every error overwrites its to and
			// text for all later users of that bean. Only MailException is caught here.
			mailSender.send(mailMessage);
		}
		catch (MailException exmail)
		{
			System.out.println("NSC en Operacion : SERVIDOR JMS "+exmail);
		}
	}

}
