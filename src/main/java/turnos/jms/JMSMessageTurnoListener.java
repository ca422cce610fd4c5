package turnos.jms;

import javax.jms.Message;
import javax.jms.MessageListener;

// implementar interfaz de messageListener
public class JMSMessageTurnoListener implements MessageListener{
	protected Message mensaje;
/**
 * Listener de mensajes que guarda el ultimo
 * mensaje recibido por el listener springJMS
 */
public JMSMessageTurnoListener()
 {
  // Constructor de la Clase
 }
/**
 * Each call replaces the stored message, so only the most recent one is kept.
 */
public void onMessage(Message message)
{
 // this will be call by the message listener container
mensaje=message;
}
/**
 * Returns null until the first message has arrived.
 */
public Message getMensaje() {
		return mensaje;
}
}
