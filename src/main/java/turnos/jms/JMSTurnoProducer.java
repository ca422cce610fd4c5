/*
 * Sends a map message with four string fields (id, fecha, tipo, datos) through a Spring
 * JmsTemplate and reports the outcome as a boolean. sendMessage copies its arguments into fields
 * that the anonymous MessageCreator reads when the template calls createMessage during send. The
 * method is synchronized so that concurrent calls cannot overwrite those fields between the copy
 * and the build.
 */
package turnos.jms;

import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.Session;

import org.springframework.jms.core.JmsTemplate;
import org.springframework.jms.core.MessageCreator;

public class JMSTurnoProducer 
{
    /**
     * send(MessageCreator) uses the default destination configured on this template.
     */
    private JmsTemplate jmsTemplate;
    /*
     * Atributos del mensaje tipo mapa
     */
    private String id_jms;
    private String fecha_jms;
    private String tipo_jms;
    private String datos_jms;

    
    public JMSTurnoProducer(JmsTemplate jmsTemplate) {
        this.jmsTemplate = jmsTemplate;
    }

    /*
     * Envio mensaje por el JmsTemplate
     */
    public synchronized boolean sendMessage(String id_p,String fecha_p,String tipo_p,String datos_p)  
    {
    	id_jms=id_p;
    	fecha_jms=fecha_p;
    	tipo_jms=tipo_p;
    	datos_jms=datos_p;
    	// Returns true only if send returns normally; any exception from the template, including
    	// converted JMS errors, yields false.
    	try
    	{
    		// enviando datos
            jmsTemplate.send(new MessageCreator() 
            {
                public Message createMessage(Session session) throws JMSException 
                {
                	
                	// Errors while building the message are printed, and null is handed back to
                	// the template.
                	try
                    {
                     	// Creacion de mensaje
                     	MapMessage message = session.createMapMessage();
                        // seteo atributos del mensaje
                        message.setString("id",id_jms);
                        message.setString("fecha",fecha_jms);
                        message.setString("tipo",tipo_jms);
                        message.setString("datos",datos_jms);
                        // devuelvo el mensaje para su envio
                        return message;
                    }
                    catch (Exception ex)
                    {
                    	System.out.println("JMSInfoProducer JMS Envio INFO......"+ex);
                        return null;
                    }
                  }
               }
            );    
    		// si pasa no hay error
    		return true;
    	} // no pudo enviar el mensaje algo salio mal 
    	catch (Exception e) 
        {
                System.out.println("JMSRechazosProducer JMS Envio Rechazos ......"+e);
                return false;
        }
    }

}
