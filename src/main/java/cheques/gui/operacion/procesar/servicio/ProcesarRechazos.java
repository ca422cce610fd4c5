/*
 * Consumes MapMessages from a JMS queue, bills each query and mails back the result. start() opens
 * a connection, a client-acknowledge session and a consumer with this object as listener; stop()
 * closes them. onMessage normalises the number in "id", checks user and balance through
 * facturacionApp, queries operatoriaCheques with "datos", bills a charge code, lists the entry on
 * screen and mails the result or an error through mailProducerJMS. Per-message values live in
 * fields that each call resets and overwrites.
 */
package cheques.gui.operacion.procesar.servicio;

import nsc.gui.cg.button.ActionListenerButton;
import nsc.jms.ConsumerBean;
import cheques.servicios.OperatoriaCheques;
import info.utils.NSC_AuditCSV;
import info.utils.NSC_JMSException;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Calendar;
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

import nsc.jms.JMSMailProducer;
import nsc.sms.apps.FacturacionApp;
import nsc.sms.model.domain.Usuarios;

import org.activemq.message.ActiveMQQueue;
import org.springframework.context.support.ResourceBundleMessageSource;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.jms.listener.DefaultMessageListenerContainer;
import org.springframework.mail.MailException;
import org.springframework.mail.MailSender;
import org.springframework.mail.SimpleMailMessage;

/**
 * @file GENERACION SMS
 * 
 */

public class ProcesarRechazos extends ConsumerBean implements MessageListener {

	/**
	 * Backing data shown in tabla; onMessage drops the oldest entry when it holds more than five
	 * before adding, so from the sixth message on it stays at six.
	 */
	private ArrayList lista;
	private JTable tabla;
	private NSC_AuditCSV auditoria;
	private JmsTemplate jmsTemplate_si;
	private ActiveMQQueue destination;
	private ActionListenerButton inicioBoton;
	private NSC_JMSException exceptionListener;
	private OperatoriaCheques operatoriaCheques;
	private FacturacionApp facturacionApp;
	private JMSMailProducer mailProducerJMS;
	/**
	 * onMessage picks one of these two per message as the charge code passed to facturarServicios.
	 */
	private int codigoCSintetica;
	private int codigoCAnalitica;
	
	Connection connection;
	boolean flag;
	ResourceBundleMessageSource mensaje;
	DefaultMessageListenerContainer messageListener;
	private Session session;
	private MessageConsumer consumer;

	private MailSender mailSender;
	private SimpleMailMessage mailMessage;	
	
	/**
	 * Working state of the current message, kept in fields, so each onMessage call overwrites what
	 * the previous one left.
	 */
	boolean flago;
	String info;
	int codigocargo;
	Map mapa;
	String error;
	String celular;
	String nrocel;
	
	public void setLista(ArrayList lista_p) {
		this.lista = lista_p;
	}	
	public ArrayList getLista(){
		return this.lista;
	}
	
	public void setTabla(JTable tabla_p) {
		this.tabla = tabla_p;
	}
	
	public JTable getTabla(){
		return this.tabla;
	}
	
	public void setAuditoria(NSC_AuditCSV audi_p){
		this.auditoria = audi_p;
	}
	
	public NSC_AuditCSV getAuditoria(){
		return this.auditoria;
	}
	
		
	public JmsTemplate getJmsTemplate_si() {
		return jmsTemplate_si;
	}
	
	public void setJmsTemplate_si(JmsTemplate template_si) {
		jmsTemplate_si = template_si;
	}
	
	public void setDestination(ActiveMQQueue destination_p) {
		this.destination = destination_p;
	}
	
	public ActiveMQQueue getDestination() {
		return this.destination;
	}
	
	public void setInicioBoton(ActionListenerButton inicioBoton_p){
	 this.inicioBoton = inicioBoton_p;	
	 }
	
	public ActionListenerButton getInicioBoton(){
		return this.inicioBoton;
	}
		
	public void setExceptionListener(NSC_JMSException  exceptionListener_p){
		this.exceptionListener = exceptionListener_p;
	}
	
	public NSC_JMSException getExceptionListener(){
		return this.exceptionListener;
	}
	
	public void setOperatoriaCheques(OperatoriaCheques operatoriaCheques_p){
		this.operatoriaCheques = operatoriaCheques_p;
	}
	
	public OperatoriaCheques getOperatoriaCheques(){
		return this.operatoriaCheques;
	}
	
	public void setFacturacionApp(FacturacionApp facturacion_p){
		this.facturacionApp = facturacion_p;
	}
	
	public FacturacionApp getFacturacionApp(){
		return this.facturacionApp;
	}
	public int getCodigoCAnalitica() {
		return codigoCAnalitica;
	}
	public void setCodigoCAnalitica(int codigoCAnalitica_p) {
		this.codigoCAnalitica = codigoCAnalitica_p;
	}
	
	public int getCodigoCSintetica() {
		return codigoCSintetica;
	}
	public void setCodigoCSintetica(int codigoCSintetica_p) {
		this.codigoCSintetica = codigoCSintetica_p;
	}

	public void setMailProducerJMS(JMSMailProducer mailProducerJMS_p){
		this.mailProducerJMS = mailProducerJMS_p;
	}

	public JMSMailProducer getMailProducerJMS(){
		return this.mailProducerJMS;
	}

	public void setMailSender(MailSender mailsender_p){
		this.mailSender = mailsender_p;
	}

	public void setMailMessage(SimpleMailMessage simplemail_p){
		this.mailMessage = simplemail_p;
	}

	/**
	 * Any earlier connection is closed first so a restart does not leave it open; a new one from
	 * the template's factory is started and given a session and a consumer.
	 */
	public void start() throws JMSException {		
		inicioBoton.setForeground(Color.GREEN);
		try {		
		if (connection != null)
			connection.close();
		connection = null;
		ConnectionFactory factory = jmsTemplate_si.getConnectionFactory();
		connection = factory.createConnection();
		connection.setExceptionListener(exceptionListener);
		synchronized (connection) {	}					
		connection.start();
		// With CLIENT_ACKNOWLEDGE a message is consumed only when onMessage calls acknowledge(),
		// which it does after successful billing or after an error mail.
		session = connection.createSession(false, Session.CLIENT_ACKNOWLEDGE);	
		consumer = session.createConsumer(destination);
		consumer.setMessageListener(this);	
		this.getInicioBoton().setForeground(Color.GREEN);		
		} catch (JMSException ex) {
            System.out.println("procesarRechazos: star() : " + ex);
            inicioBoton.setForeground(Color.RED);
			if (connection != null)
				connection.close();
		}
	}
	
	
	// Las excepciones del listener se ignoran
	protected void handleListenerException(Throwable ex) {
	}
		
	@Override
	public void onMessage(Message message) throws RuntimeException { 
		super.onMessage(message);		
			try {					
				MapMessage mensq = (MapMessage) message;				
				// Cleared first so a value from the previous message cannot leak into this one's
				// mail or audit line.
				error = null;
				celular = null;
				nrocel = null;
								
				// A leading 0 becomes 54, e.g. "01155551234" becomes "541155551234"; any other
				// first character is dropped, e.g. "15491122" becomes "5491122". A missing or
				// empty id throws into the generic catch.
				celular = mensq.getString("id").trim();
				
				if (celular.startsWith("0"))
				celular = "54" + celular.substring(1,celular.length());
				else	
				celular = celular.substring(1,celular.length());

				nrocel  = celular;
				
				// nrocel only goes into the mails: without a 54 prefix it gets "00", e.g. "1234"
				// becomes "001234"; lookups keep using celular.
				if (!nrocel.startsWith("54")){
					nrocel = "00"+ nrocel;					
				}
				// Valida que el nro de Celular pertenezca a un usuario del servicio
				if ( (facturacionApp.validarUsuarioxTE(celular)))
				   {
					// Only a registered number reaches the balance check; each failure just
					// records an error text mailed further down.
					if (facturacionApp.verificarSaldoxTE(celular)){					
						// Retorna el estado relacionado con el pedido recibido a tráves del mensaje
						info = operatoriaCheques.consultaSMS(celular,mensq.getString("datos"));
						// Obtiene el usuario relacionado con el nro de Celular
						Usuarios usuario = facturacionApp.retornarUsuarioxTE(celular);
						// Mas de 14 caracteres: Consulta Sintetica; si no, Consulta Analitica
						if (mensq.getString("datos").length() > 14)
							codigocargo = codigoCSintetica;
						else
							codigocargo = codigoCAnalitica;
						
						mapa=facturacionApp.facturarServicios(usuario.getEmail(),celular,codigocargo);
						// Success requires the "estado" entry to equal true; if that entry is
						// absent, equals is called on null and the message falls into the generic
						// catch.
						if (mapa.get("estado").equals(new Boolean(true))) {
				   		   if (lista.size() > 5) {	   							
										lista.remove(0); 
										tabla.repaint();
										tabla.revalidate();		   
							}					   
								lista.add(mensq.getString("fecha") + " - "+ celular);	
							    tabla.repaint();
								tabla.revalidate();
								// Acknowledged before the reply is sent, so the message is already
								// consumed even if sending fails.
								mensq.acknowledge();
								// The reply goes to the mail address of the user found for
								// "999999", carrying fecha, nrocel and the query result; a false
								// return becomes an error.
								Usuarios usuariosc = facturacionApp.retornarUsuarioxTE("999999");
								flago = mailProducerJMS.sendMessage(usuariosc.getEmail().trim(),mensq.getString("fecha"), nrocel, info, null);				
								if (flago == false) {
														error = " No se puede ejecutar la Transaccion  aguarde unos momentos antes de Reintentar nuevamente";
									}
							}
						   	else {
						   		error = " Problema con el Saldo para procesar Transaccion";
						   	}
				   }
			   
					else{			
						error = " Problema con el Saldo para procesar Transaccion";						
					}
			}
				else{
					
					error = "Usuario No Valido";
				}
			
			// A recorded error is mailed to the same account and the message acknowledged, so
			// rejected messages are consumed too; after a failed reply this acknowledges twice.
			if (error != null) {
				Usuarios usuario = facturacionApp.retornarUsuarioxTE("999999");
				flago = mailProducerJMS.sendMessage(usuario.getEmail(),mensq.getString("fecha"), nrocel, error, null);
				mensq.acknowledge();
 			}
			
			// Audit line in chequesingreso_audit.csv: number, fecha, datos, current time and
			// error, where a null error is written as "null".
			auditoria.audit(celular + "," + mensq.getString("fecha") + ","  + mensq.getString("datos") + "," + Calendar.getInstance().getTime().toString() + "," + error, "chequesingreso_audit.csv");
			error = null; 
			}
			catch (JMSException e) {
				System.out.println("Failed to acknowledge: " + e);
			}
			catch (Exception ex) {
				System.out.println("Error en Operacion : procesarRechazos - onMessage() : " + ex);
				SimpleMailMessage msg = new SimpleMailMessage(mailMessage);
				msg.setTo(mailMessage.getFrom());
				msg.setText("Sin conexión  servidor JMS " + ex);					
				try{
					mailSender.send(msg);
				} catch(MailException exmail){
					System.out.println("NSC en Operacion del Sistema Informacion: procesarRechazos - onMessage() :" + "Sub Operacion Enviar Mail " + exmail);
				}				
				
			}				

	}

	/**
	 * Turns the button red, then closes consumer, session and connection in that order, skipping
	 * any never created; a JMSException is printed and mailed instead of thrown.
	 */
	public void stop() throws JMSException {
		try {
			getInicioBoton().setForeground(Color.RED);
			if (consumer != null)
				consumer.close();
			if (session != null)
				session.close();
			if (connection != null)
				connection.close();
		} catch (JMSException e) {
			getInicioBoton().setForeground(Color.RED);
			System.out.println("NSC  Generacion SMS: " + "  Cierre Aplicacion : "+ e);
			SimpleMailMessage msg = new SimpleMailMessage(mailMessage);
			msg.setTo(mailMessage.getFrom());
			msg.setText("Sin conexión en Servidor JMS " + e);
			try{
				mailSender.send(msg);
			} catch(MailException exmail){
				System.out.println("NSC en Operacion Sistema de Informacion : procesarRechazos" + " :Sub Operacion Enviar Mail " + exmail);
			}
		}
	}
}
