package nsc.jms;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.jms.JMSException;
import javax.jms.Message;

import org.springframework.jms.core.JmsTemplate;
import org.springframework.jms.core.MessagePostProcessor;

/**
 * Sends mail data as a map converted by the template and remembers the JMS id of the last message
 * sent.
 */
public class JMSMailConfProducer {

	protected JmsTemplate jmsTemplateConf;
	//VARIABLE STRING PARA LEER EL ID REFERENCE DE JMS
	private String refidJMS;
	
	public void setJmsTemplateConf(JmsTemplate jmsTemplateConf) {
		this.jmsTemplateConf = jmsTemplateConf;
	}

	public JMSMailConfProducer(JmsTemplate jmsTemplateConf) {
		this.jmsTemplateConf = jmsTemplateConf;
	}

	public boolean sendMessage(final String email_p, 
								final String fpedido_p, 
								final String subject_p,
								final String cuerpo_p,
								final InputStream archivo_p){
		
		try{
			//ENVIANDO MENSAJE
			final ReferenceHolderMessagePostProcessor messagePostProcessor = new ReferenceHolderMessagePostProcessor();
			//CREANDO COLECCION MAP
			final Map mapmsg = new HashMap();
				
			//AGREGAR DATOS AL MAP DESDE parametros del metodo
			mapmsg.put("email", email_p);
			mapmsg.put("fpedido", fpedido_p);
			mapmsg.put("subject", subject_p);
			mapmsg.put("cuerpo", cuerpo_p);
			//**********************************************************
				byte[] b;
				// A null stream is sent as an empty byte array, so the "archivo" key is always
				// present; readAllBytes reads the stream to its end.
				if(archivo_p!=null){
					b = archivo_p.readAllBytes();
				}else{
					b = new byte[0];
				};

				mapmsg.put("archivo", b);
			//**********************************************************
			
			jmsTemplateConf.convertAndSend(mapmsg, messagePostProcessor);
				
			// The post-processor captured the message during convertAndSend; the id is read only
			// after the send because the provider assigns it on sending.
			Message sentMessage = messagePostProcessor.getSentMessage();
			
			//RECUPERANDO ID DE SENT MESSAGE PROCESOR
			refidJMS = sentMessage.getJMSMessageID();
			
			return true;
		}catch(Exception e){
			System.out.println("JMS Confirmarcion MAIL...."+e);
			return false;
		}
		
	}
	
	/**
	 * Keeps the message built by the template so its JMS id can be read after sending.
	 */
	public static class ReferenceHolderMessagePostProcessor implements MessagePostProcessor {

		protected Message sentMessage;

		public Message getSentMessage() {
			return sentMessage;
		}

		public Message postProcessMessage(Message message) throws JMSException {
			this.sentMessage = message;
			return message;
		}
	}
	
	/**
	 * Null until the first successful send.
	 */
	public String getIdrefJMS() {// get de JMS refid

		return refidJMS;
	}
}
