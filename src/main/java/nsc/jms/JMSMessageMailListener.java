/*
 * Keeps only the most recently delivered JMS message, replacing any earlier one.
 */
package nsc.jms;

import javax.jms.Message;
import javax.jms.MessageListener;

public class JMSMessageMailListener implements MessageListener {
	
	protected Message mensaje;
	
	public void onMessage(Message message) {
		mensaje = message;
	}

	public Message getMensaje(){
		return mensaje;
	}
}
