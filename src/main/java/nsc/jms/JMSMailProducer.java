/*
 * Sends one mail request as a JMS MapMessage holding email, fpedido, subject, cuerpo and the
 * attachment bytes under archivo. The arguments are stored in fields that the message creator
 * reads when the template calls it during send. Success or failure comes back as a boolean instead
 * of an exception.
 */
package nsc.jms;

import java.io.InputStream;

import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.Session;

import org.springframework.jms.core.JmsTemplate;
import org.springframework.jms.core.MessageCreator;

public class JMSMailProducer {

	private JmsTemplate jmsTemplate;
	private String email_jms;
	private String fpedido_jms;
	private String subject_jms;
	private String cuerpo_jms;
	private InputStream archivo_jms;

	public JMSMailProducer(JmsTemplate jmsTemplate) {

		this.jmsTemplate = jmsTemplate;
	}

	/**
	 * Synchronized because the fields are shared, so a concurrent call cannot overwrite them
	 * before the creator reads them.
	 */
	public synchronized boolean sendMessage(final String email_p, 
								final String fpedido_p, 
								final String subject_p,
								final String cuerpo_p,
								final InputStream archivo_p) {

		//INICIALIZAR VARIABLES JMS
		email_jms = email_p;
		fpedido_jms = fpedido_p;
		subject_jms = subject_p;
		cuerpo_jms = cuerpo_p;
		archivo_jms = archivo_p;
		//***********************************************************
		
		try{
			jmsTemplate.send(new MessageCreator() {
			public Message createMessage(Session session) throws JMSException {
				try {
					//CREACION DEL MAPMESSAGE
					final MapMessage message = session.createMapMessage();
					
					//CREAR ARCHIVO
					byte[] b;
					// A null stream becomes an empty byte array, while a non-null stream is read
					// to its end and is consumed.
					if(archivo_jms!=null){
						b = archivo_jms.readAllBytes();
					}else{
						b = new byte[0];
					};
						
					
					message.setString("email", email_jms);
					message.setString("fpedido", fpedido_jms);
					message.setString("subject", subject_jms);
					message.setString("cuerpo", cuerpo_jms);
					message.setBytes("archivo", b);
							
					return message;
				}catch(Exception ex){
					System.out.println("JMS Lectura Pedidos MAIL ......"+ex);
					return null;
				}
			}
		});
		return true;
		}catch(Exception e){
			System.out.println("JMS Lectura Pedidos MAI ...."+e);
			return false;
		}
		
	}

}
