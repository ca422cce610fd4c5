/*
 * Sends one MapMessage with keys id, fecha, tipo and datos through a Spring JmsTemplate to its
 * default destination, and reports success as a boolean.
 */
package info.jms;

import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.Session;

import org.springframework.jms.core.JmsTemplate;
import org.springframework.jms.core.MessageCreator;

public class JMSInfoProducer {
	private JmsTemplate jmsTemplate;

	private String id_jms;
	private String fecha_jms;
	private String tipo_jms;
	private String datos_jms;
	
	public JMSInfoProducer(JmsTemplate jmsTemplate) {
		this.jmsTemplate = jmsTemplate;
	}

	public synchronized boolean sendMessage(String id_p, String fecha_p, String tipo_p, String datos_p) {

		
		
		// The arguments are copied into fields for the anonymous creator to read; the method lock
		// keeps a concurrent call from overwriting them before send runs.
		id_jms=id_p;
		fecha_jms=fecha_p;
		tipo_jms=tipo_p;
		datos_jms=datos_p;
		try{
		jmsTemplate.send(new MessageCreator() {
				public Message createMessage(Session session) throws JMSException {
				try{
					MapMessage message=session.createMapMessage();
					message.setString("id", id_jms);
					message.setString("fecha", fecha_jms);
					message.setString("tipo", tipo_jms);
					message.setString("datos", datos_jms);  
			return message;
				}catch(Exception ex)
				{
					System.out.println("JMSInfoProducer JMS Envio INFO......"+ex);
						return null;
				}
					}
			});
				// True means send returned without throwing; any exception from the template gives
				// false.
				return true;
			} catch(Exception e){
				System.out.println("JMSRechazosProducer JMS Envio Rechazos ......"+e);
				return false;
			}

	}
	
}
