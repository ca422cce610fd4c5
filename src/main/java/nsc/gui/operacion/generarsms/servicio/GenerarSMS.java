/*
 * Consumes JMS map messages that request SMS sends and turns each into billed, audited outgoing
 * messages. start opens a connection from the JmsTemplate's factory and registers this object as
 * the asynchronous listener on destination; stop closes the consumer, session and connection that
 * start created, so start must run before any message can arrive. onMessage checks the sender,
 * builds the destination list, bills and queues each number through facturacionApp and smsApp,
 * writes a CSV audit row per outcome, mails collected errors to the requester and appends the
 * request to the on-screen list. Every collaborator arrives through a setter.
 */
package nsc.gui.operacion.generarsms.servicio;

import java.awt.Color;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.Session;
import javax.swing.JTable;

import nsc.gui.cg.button.ActionListenerButton;
import nsc.jms.ConsumerBean;
import nsc.sms.Destino;
import nsc.sms.apps.ArmarDestinos;
import nsc.sms.apps.FacturacionApp;
import nsc.sms.apps.SMSApp;
import nsc.sms.model.domain.Usuarios;
import info.utils.NSC_AuditCSV;
import nsc.utils.NSC_Error;
import info.utils.NSC_JMSException;

import org.activemq.message.ActiveMQQueue;
import org.springframework.context.support.ResourceBundleMessageSource;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.jms.listener.DefaultMessageListenerContainer;
import org.springframework.mail.MailException;
import org.springframework.mail.MailSender;
import org.springframework.mail.SimpleMailMessage;

public class GenerarSMS extends ConsumerBean implements MessageListener {


/**
 * Recent requests as "fpedido - email" strings; onMessage keeps at most six and repaints tabla
 * after each change.
 */
ArrayList lista;
JTable tabla;
Connection connection;
ActiveMQQueue destination;
FacturacionApp facturacionApp;
SMSApp smsApp;
boolean flag;
NSC_AuditCSV auditoria;
NSC_JMSException exceptionListener;
ResourceBundleMessageSource mensaje;

NSC_Error errores;

private MailSender mailSender;
private SimpleMailMessage mailMessage;

ArmarDestinos armardestinos;
DefaultMessageListenerContainer messageListener;
JmsTemplate jmsTemplate;
/**
 * Its text color signals connection state: green after start succeeds, red when connecting fails.
 */
ActionListenerButton inicioBoton;

public void setInicioBoton(ActionListenerButton inicioBoton_p) {
	  this.inicioBoton = inicioBoton_p;
 }

 public ActionListenerButton getInicioBoton() {
	  return inicioBoton;
 }

 public void setExceptionListener(NSC_JMSException exceptionListener_p) {
	  this.exceptionListener = exceptionListener_p;
 }

 public NSC_JMSException getExceptionListener() {
	  return exceptionListener;
 }
    
 public void setDestination(ActiveMQQueue destination_p) {
	  this.destination = destination_p;
 }

 public ActiveMQQueue getDestination() {
	  return destination;
 }

 public void setLista(ArrayList lista_p) {
	  this.lista = lista_p;
 }

 public ArrayList getLista() {
	  return lista;
 }

 public void setTabla(JTable tabla_p) {
	  this.tabla = tabla_p;
 }

 public JTable getTabla() {
	  return tabla;
 }    

 public void setMensaje(ResourceBundleMessageSource mess_p) {
	  this.mensaje = mess_p;
 }

 public ResourceBundleMessageSource getMensaje() {
	   return mensaje;
 }    
 
 public void setMailMessage(SimpleMailMessage simplemail_p) {
	  this.mailMessage = simplemail_p;
 }

 public SimpleMailMessage getMailMessage() {
	  return mailMessage;
 }    
 
 public void setArmardestinos(ArmarDestinos armardestinos_p) {
	  this.armardestinos = armardestinos_p;
 }

 public ArmarDestinos getArmardestinos() {
	  return armardestinos;
 }    
                                                 
 public void setMailSender(MailSender mailsender_p) {
	  this.mailSender = mailsender_p;
 }

 public MailSender getMailSender() {
	  return mailSender;
 }

 public void setErrores(NSC_Error error_p) {
	  this.errores = error_p;
 }

 public NSC_Error getErrores() {
	  return this.errores;
 }
 
 public void setFlag(boolean flag_p) {
	  this.flag = flag_p;
 }

 public boolean getFlag() {
	  return this.flag;
 }
 
 public void setAuditoria(NSC_AuditCSV audi_p) {
	  this.auditoria = audi_p;
 }

 public NSC_AuditCSV getAuditoria() {
	   return this.auditoria;
}

 public void setSmsApp(SMSApp sms_p) {
	  this.smsApp = sms_p;
 }

 public SMSApp getSmsApp() {
	  return this.smsApp;
 }    
 
 public void setFacturacionApp(FacturacionApp facturacion_p) {
	  this.facturacionApp = facturacion_p;
 }

 public FacturacionApp getFacturacionApp() {
	  return this.facturacionApp;
 } 

 public JmsTemplate getJmsTemplate() {
	  return jmsTemplate;
 }

 public void setJmsTemplate(JmsTemplate template) {
	  this.jmsTemplate = template;
 }     
	

	/**
	 * Created by start and closed by stop; start replaces the connection each time it runs.
	 */
	private Session session;
	private MessageConsumer consumer;
    
 
 /**
  * Closes any earlier connection before opening a new one, so pressing start twice leaves a single
  * live connection; under JMS rules closing a connection also closes its sessions and consumers.
  */
 public void start() throws JMSException {
     
		inicioBoton.setForeground(Color.GREEN);
	    
		try {
			if (connection != null) {
				connection.close();
			}
			this.connection = null;
			ConnectionFactory factory = jmsTemplate.getConnectionFactory();
			connection = factory.createConnection();
			connection.setExceptionListener(exceptionListener);
		
			synchronized(connection) {
			}						
			// The connection is started before the consumer exists; delivery begins once
			// setMessageListener registers this object.
			connection.start();

			// Non-transacted CLIENT_ACKNOWLEDGE session: a message counts as consumed only when
			// onMessage calls acknowledge, which in this mode also acknowledges every earlier
			// message the session delivered.
			session = connection.createSession(false, Session.CLIENT_ACKNOWLEDGE);
			consumer = session.createConsumer(destination);
			consumer.setMessageListener(this);
            getInicioBoton().setForeground(Color.GREEN);
			
		}catch (JMSException ex) {
			// A JMS failure while connecting turns the button red, closes the partial connection
			// and mails the error text to the configured sender address; nothing is rethrown
			// unless closing itself fails.
			System.out.println("Sin conexión  -----   " + ex);
			inicioBoton.setForeground(Color.RED);
			if (connection != null) {
				connection.close();
			}
			// Copies the template so the shared mailMessage keeps its own recipients and text for
			// later mails.
			SimpleMailMessage msg = new SimpleMailMessage(mailMessage);
			msg.setTo(this.mailMessage.getFrom());
			msg.setText("Sin conexión  ----- " + ex);
			try
			{
				this.mailSender.send(msg);
			}				
			catch (MailException exmail) {
				System.out.println("NSC en Operacion : Generar SMS - start() :Sub Operacion Enviar Mail " + exmail);
			}			
		}
		
	}

	protected void handleListenerException(Throwable ex) {
		
	}
    
	/**
	 * Reads email, archivo, subject, cuerpo and fpedido from the map message. Checks run in order:
	 * user enabled (O1000), balance available (O1002), destinations built (O1001), then per number
	 * billing (O1004) and SMS output (O1003); each failure adds one NSC_Error and one row to
	 * envio_audit.csv.
	 */
	public void onMessage(Message message) throws java.lang.RuntimeException{
		super.onMessage(message);
        try {
           // Acknowledged before any processing, so a request that later fails is not redelivered
           // by the broker.
           message.acknowledge();    
           MapMessage mensq = (MapMessage)message;           
           List ldestinos = new ArrayList();           
           List lerrores = new ArrayList();
           Map datosMap = new HashMap();
           
           // One timestamp, taken on arrival, goes into every audit row and error of this request.
           GregorianCalendar fpr = new GregorianCalendar();
           String prior = "N";
           String cuer = "";
           
            
           if (facturacionApp.validarUsuario(mensq.getString("email")))
           {
          	if (facturacionApp.verificarSaldo(mensq.getString("email")))
            {
   	        // A non-empty attachment takes precedence; only an empty one falls back to numbers
   	        // parsed from the subject.
   	        if (mensq.getBytes("archivo").length != 0) {
	        	ldestinos = armardestinos.armoFromArchivo(mensq.getBytes("archivo"));                        	
	        } else
	        {
	        	ldestinos = armardestinos.armoFromSubject(mensq.getString("subject"));                        	
	        	
	        }    
	        
	        // A null list yields O1001; an empty list sends nothing and reports no error.
	        if (ldestinos != null) {
	        	for (int xi=0; xi< ldestinos.size(); xi++) {
	   	        		Destino dest = (Destino)ldestinos.get(xi);
	   	        		// Numbers that fail verificarDestino are skipped with no error entry and
	   	        		// no audit row.
	   	        		if (armardestinos.verificarDestino(dest.getNumero(), mensq.getString("email"))) {   	        			
	   	        		
		                        // Bills one SMS for this number using the body length; the
		                        // returned map carries estado as a Boolean plus idpaq, uso and
		                        // saldo for the audit row.
		                        datosMap = facturacionApp.facturar(mensq.getString("email"), dest.getNumero(),mensq.getString("cuerpo").length());	   
		                        if (datosMap.get("estado").equals(new Boolean(true))) 
		                        {	  
		                        	Usuarios usu = facturacionApp.retornarUsuario(mensq.getString("email"));
		                        	// Users of type P get priority H, everyone else N.
		                        	if (usu.getTipo().equals("P"))
		                        	{
		                        		prior = "H";
		                        	} else 
		                        	{
		                        		prior = "N";
		                        	}
		                        	// Newlines become spaces so the body stays on one line; the
		                        	// length already billed is unchanged because replace swaps one
		                        	// character for one.
		                        	cuer = mensq.getString("cuerpo").replace('\n', ' ');
		                        	// Users whose trimmed servicio is P get a fixed sentence
		                        	// appended after two spaces.
		                        	if (usu.getServicio().trim().equals("P"))
		                        	{
		                        		cuer = cuer + "  El remitente usa el servicio http://www.mensajeriademo.example ";	
		                        	}
		                        	
		   	        				if (smsApp.armarSalida(prior, dest.getNumero(), cuer).get("estado").equals(new Boolean(true)))
		   	        				
		   	        				{
		                        		// Success row has nine comma-separated fields: fpedido,
		                        		// email, number, OK, idpaq, uso, saldo, an empty error
		                        		// field and the time; error rows keep this layout with the
		                        		// billing fields empty and the error text in the eighth
		                        		// field.
		                        		auditoria.audit(mensq.getString("fpedido") + "," + mensq.getString("email") + "," + dest.getNumero() + "," + "OK," + 
		                        				datosMap.get("idpaq").toString()+","+datosMap.get("uso").toString() +"," + datosMap.get("saldo").toString()+","+","+fpr.getTime().toString(), "envio_audit.csv");	   
		                        		
		                        		
		   	        				} else 
		   	        				{
		   	        					lerrores.add(new NSC_Error("Generar SMS", dest.getNumero(),
		   	        	                fpr.getTime().toString(), "(O1003) Error Envio SMS --- " + dest.getNumero()));
		                        		auditoria.audit(mensq.getString("fpedido") + "," + mensq.getString("email") + "," + dest.getNumero() + "," + "Error," +
		                        				"," + "," + "," +"(O1003) Error Envio SMS," + fpr.getTime().toString(), "envio_audit.csv");	   
		                        		
		   	        				}		                        		
		
		                        } else {                          	
		                        	lerrores.add(new NSC_Error("Generar SMS", "",
		   	        	                fpr.getTime().toString(), "(O1004) Saldo insuficiente --- " + dest.getNumero()));
		                         
		                      		auditoria.audit(mensq.getString("fpedido") + "," + mensq.getString("email") + "," + dest.getNumero() + "," + "Error," +
		                        				"," + "," + "," +"(O1004) Saldo insuficiente," + fpr.getTime().toString(), "envio_audit.csv");	   
		                        }
	   	        		} 
	   	        }
	        
	        } else
	        {
	        	lerrores.add(new NSC_Error("Generar SMS", "",
   	                fpr.getTime().toString(), "(O1001) Error en Numeros de Destino "));
      			// Request-level errors also leave the number field empty, e.g.
      			// "p,u,,Error,,,,(O1001) Error en Numeros de Destino,time".
      			auditoria.audit(mensq.getString("fpedido") + "," + mensq.getString("email") + "," + "," + "Error," +
        				"," + "," + "," + "(O1001) Error en Numeros de Destino,"+fpr.getTime().toString(), "envio_audit.csv");	   
	        	
	        }		
            } else {
            	lerrores.add(new NSC_Error("Generar SMS", "",
   	                fpr.getTime().toString(), "(O1002) No Dispone de Saldo o está vencido"));
      			auditoria.audit(mensq.getString("fpedido") + "," + mensq.getString("email") + "," + "," + "Error," +
        				"," + "," + "," + "(O1002) No Dispone de Saldo o está vencido,"+fpr.getTime().toString(), "envio_audit.csv");	   	        	
            }
          } else
          {
          	lerrores.add(new NSC_Error("Generar SMS", "",
	                fpr.getTime().toString(), "(O1000) Usuario No Habilitado"));
		    auditoria.audit(mensq.getString("fpedido") + "," + mensq.getString("email") + "," + "," + "Error," +
    				"," + "," + "," + "(O1000) Usuario No Habilitado," + fpr.getTime().toString(), "envio_audit.csv");           
          }

          // All collected errors go in a single mail to the requester, with the configured sender
          // address in BCC; a mail failure is only printed.
          if (lerrores.size() > 0)
          {
             SimpleMailMessage msg = new SimpleMailMessage(mailMessage);
             msg.setTo(mensq.getString("email"));
             msg.setBcc(mailMessage.getFrom());
             msg.setText(errores.ver(lerrores));
       
             try
             {
               this.mailSender.send(msg);
             }		
             catch (MailException exmail) {
            	 System.out.println("NSC en Operacion : Generar SMS - onMessage() :Sub Operacion Enviar Mail " + exmail);
             }
            		          	                    	
          }
	        
	        
	        
		mensq.acknowledge();            
		// Trims the oldest entry once six are held, so the list never exceeds six: at size 6 one
		// is removed, leaving 5, and the new entry brings it back to 6.
		if (lista.size() > 5) {
			lista.remove(0);
			tabla.repaint();
			tabla.revalidate();
		}
		lista.add(mensq.getString("fpedido") + " - " + mensq.getString("email"));
		tabla.repaint();
		tabla.revalidate();
		} catch (JMSException e) {
			System.out.println("Failed to acknowledge: " + e);
		} catch (Exception ex) {
			System.out.println("Error en Operacion : Generar SMS - onMessage() : " + ex);
	        SimpleMailMessage msg = new SimpleMailMessage(mailMessage);
	        msg.setTo(mailMessage.getFrom());
	        msg.setText("Sin conexión  ----- " + ex);
	        try{
	          mailSender.send(msg);
	        }				
	        catch (MailException exmail) {
	          System.out.println("NSC en Operacion : Generar SMS - onMessage() :Sub Operacion Enviar Mail " + exmail);
	        }				
		}

	}

	/**
	 * Closes consumer, session and then connection, the reverse of their creation in start; a JMS
	 * failure is printed and mailed to the sender address instead of being thrown, so callers see
	 * a normal return.
	 */
	public void stop() throws JMSException {

		try {
			if (consumer != null) {
				consumer.close();
			}
			if (session != null) {
				session.close();
			}
			if (connection != null) {
				connection.close();
			}			
		}
		catch (JMSException e) {
			System.out.println("NSC  Generacion SMS:   Cierre Aplicacion : " + e);
	        SimpleMailMessage msg = new SimpleMailMessage(mailMessage);
	        msg.setTo(mailMessage.getFrom());
	        msg.setText("Sin conexión  -----" + e);
	        try{
	          mailSender.send(msg);
	        }				
	        catch (MailException exmail) {
	          System.out.println("NSC en Operacion : Generar SMS  :Sub Operacion Enviar Mail " + exmail);
	        }
						
		}
	
	}

}
