/*
 * Consumes query messages from a JMS queue, charges each query to an account, and replies through
 * a JMS mail producer. start opens a connection, a client-acknowledge session and a consumer with
 * this object as listener, and stop closes them in reverse order. For each message, onMessage
 * normalises the phone number and splits the text into a tag and a query. It then looks up the
 * charge account, checks its balance, runs the query and bills it. Finally it adds a row to the
 * table list, replies and writes an audit line. All collaborators arrive by setters and must be
 * set before start.
 */
package info.gui.operacion.procesar.servicio;

import nsc.gui.cg.button.ActionListenerButton;
import info.jms.ConsumerBean;
import info.servicios.OperatoriaInfo;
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
 * ProcesarInfo: Consulta en Sistema de Recepcion SMS.
 * Recibe la consulta desde la cola JMS.
 * En base a la consulta, obtiene la cuenta de cargo, verifica el saldo y factura el servicio.
 * Envia la respuesta de la Informacion mediante el productor JMS de mail.
 *
 * @see ConsumerBean
 * @see MessageListener
 */
public class ProcesarInfo extends ConsumerBean implements MessageListener {
		
	/**
	 * This is the backing list of the Swing table. onMessage appends one "fecha - number" entry
	 * per billed query.
	 */
	private ArrayList lista;
	private JTable tabla;
	private NSC_AuditCSV auditoria;
	private JmsTemplate jmsTemplate_info;
	private ActiveMQQueue destination;
	private ActionListenerButton inicioBoton;
	private NSC_JMSException exceptionListener;
	private OperatoriaInfo operatoriaInfo;
	private FacturacionApp facturacionApp;
	private JMSMailProducer mailProducerJMS;
	/**
	 * Billing code passed to facturarServicios for every query, via codigoCargo.
	 */
	private int codigoFacturacion;
	Connection connection;	      
	boolean flag;
	ResourceBundleMessageSource mensaje;
	DefaultMessageListenerContainer messageListener;	
	private Session session;
	private MessageConsumer consumer;	
	private MailSender mailSender; 
	private SimpleMailMessage mailMessage;
	/**
	 * These per-message working values are kept as fields. onMessage resets error, celular and
	 * nrocel at the start of each message.
	 */
	boolean flago;
	String info;
	int codigoCargo;
	Map mapa;
	String error;
	String celular;
	String nrocel;
	

	/**
	 * @param lista_p : Lista ArrayList de entrada para el proceso.
	 */
	public void setLista(ArrayList lista_p){
		this.lista=lista_p;		
	}

	/**
	 * @return ArrayList. lista.
	 */
	public ArrayList getLista(){
		return this.lista;
	}
	
	
	public void setTabla(JTable tabla_p){
		this.tabla=tabla_p;		
	}

	/**
	 * @return JTable tabla.
	 */
	public JTable getTabla(){
		return this.tabla;
	}
	
	
	public void setAuditoria(NSC_AuditCSV audi_p) {
		this.auditoria=audi_p;
	}

	public NSC_AuditCSV getAuditoria() {
		return this.auditoria;
	}

	public JmsTemplate getJmsTemplate_info() {
		return this.jmsTemplate_info;
	}

	public void setJmsTemplate_info(JmsTemplate template_info) {
		this.jmsTemplate_info = template_info;
	}	
	
	public void setDestination(ActiveMQQueue destination_p) {
		this.destination = destination_p;
	}

	public ActiveMQQueue getDestination() {
		return destination;
	}


	public void setInicioBoton(ActionListenerButton inicioBoton_p){
		this.inicioBoton=inicioBoton_p;		
	}

	public ActionListenerButton getInicioBoton(){
		return this.inicioBoton;
	}	
	
	public void setExceptionListener(NSC_JMSException exceptionListener_p){
		this.exceptionListener=exceptionListener_p;
	}

	public NSC_JMSException getExceptionListener(){
		return this.exceptionListener;
	}	

	public void setOperatoriaInfo(OperatoriaInfo operatoriaInfo_p){
		this.operatoriaInfo=operatoriaInfo_p;
	}

	public OperatoriaInfo getOperatoriaInfo(){
		return this.operatoriaInfo;
	}

	public void setFacturacionApp(FacturacionApp facturacion_p){
		this.facturacionApp=facturacion_p;
	}

	public FacturacionApp getFacturacionApp(){
		return this.facturacionApp;
	}
	
	public int getCodigoFacturacion() {
		return codigoFacturacion;
	}

	public void setCodigoFacturacion(int codigoFacturacion_p) {
		this.codigoFacturacion = codigoFacturacion_p;
	}


	public void setMailProducerJMS(JMSMailProducer mailProducerJMS_p){
		this.mailProducerJMS=mailProducerJMS_p;		
	}

	public JMSMailProducer getMailProducerJMS(){
		return mailProducerJMS;
	}

	public void setMailSender(MailSender mailSender_p){
		this.mailSender=mailSender_p;
	}

	public void setMailMessage(SimpleMailMessage mailMessage_p){
		this.mailMessage=mailMessage_p;
	}

	/**
	 * An earlier connection is closed and replaced first. The button turns green on success, or
	 * red on a JMSException, which is printed and not rethrown.
	 */
	public void start() throws JMSException {			
		inicioBoton.setForeground(Color.GREEN);
		try{
		    if (connection != null)
				connection.close();
		    connection = null;
			ConnectionFactory factory= jmsTemplate_info.getConnectionFactory();
			connection = factory.createConnection();
			connection.setExceptionListener(exceptionListener);
			synchronized(connection){
			}
			connection.start();
			// Crear una session JMS
			session = connection.createSession(false, Session.CLIENT_ACKNOWLEDGE);
		 	// With the client-acknowledge session above, a message counts as consumed only when
		 	// onMessage calls acknowledge on it.
		 	consumer = session.createConsumer(destination);
		 	consumer.setMessageListener(this);
			getInicioBoton().setForeground(Color.GREEN);
		}
		catch(JMSException ex){
			System.out.println("procesarRInfo: star() : "+ex);
			inicioBoton.setForeground(Color.RED);
			if (connection != null)
				connection.close();
			}		
	}
			
	protected void handleListenerException(Throwable ex){
		
		}

	@Override
	public void onMessage(Message message) throws RuntimeException{
		super.onMessage(message);
		try{			
			// This assumes a MapMessage with string entries id, datos and fecha. Another message
			// type raises ClassCastException, which the generic catch emails without
			// acknowledging.
			MapMessage mensq=(MapMessage) message;
			error=null;
			celular=null;
			nrocel=null;
			// Normaliza el numero: un 0 inicial se reemplaza por 54, si no se quita el primer caracter
			celular=mensq.getString("id").trim();
			// Example: id "01234" becomes "541234"; id "91234" loses its first character and
			// becomes "1234".
			if(celular.startsWith("0")==true){
			celular="54"+celular.substring(1, celular.length());}
				else{celular= celular.substring(1, celular.length());}
			
			nrocel=celular;
			// nrocel, the number sent in replies, gets "00" in front when it lacks the 54 prefix,
			// so "1234" becomes "001234" while "541234" stays.
			if(nrocel.startsWith("54")==false) {
				nrocel = "00"+nrocel;}
			String recibido=mensq.getString("datos").toUpperCase();
			String tag=recibido.substring(0,Math.max(recibido.indexOf("#"),0)); // Sin # no hay tag
			// For "ABC#XYZ", tag is "ABC" and expre is "XYZ". For "XYZ" with no #, indexOf returns
			// -1, so tag is empty and expre is the whole text.
			String expre=recibido.substring(recibido.indexOf("#")+1,recibido.length());  // Obtiene el dato de consulta
			String nrocargo=operatoriaInfo.cargoCuenta(tag.toUpperCase()); // Obtengo cuenta de cargo
			// A result of "999999" skips balance, query and billing and sets the not-enabled
			// error.
			if(nrocargo.equals("999999")==false){
			if(facturacionApp.verificarSaldoxTE(nrocargo)){					
					
				info = operatoriaInfo.consultaSMS(celular,expre);					
					
				    Usuarios usuario=facturacionApp.retornarUsuarioxTE(nrocargo);
					codigoCargo=codigoFacturacion;
					mapa=facturacionApp.facturarServicios(usuario.getEmail(),nrocargo,codigoCargo );
					// Billing counts as done only when the map holds Boolean true under "estado".
					// A missing key throws NullPointerException and ends in the generic catch.
					if(mapa.get("estado").equals(Boolean.valueOf(true))){
						// Trims before adding, so at six entries the oldest is removed and the new
						// one added, and the list never exceeds six.
						if(lista.size()>5){
							lista.remove(0);
							tabla.repaint();
							tabla.revalidate();
						}
						lista.add(mensq.getString("fecha")+" - "+ celular);
						tabla.repaint();
						tabla.revalidate();
					
						// The message is acknowledged before the reply is sent. A failed reply
						// only sets error, which triggers a second message below.
						mensq.acknowledge();
						Usuarios usuariosc=facturacionApp.retornarUsuarioxTE("999999");
					// Envia la respuesta mediante el productor JMS de mail
						flago = mailProducerJMS.sendMessage(usuariosc.getEmail().trim(),mensq.getString("fecha"),nrocel,info,null);
						if (flago==false){error = " No se puede ejecutar la Transaccion "+
								 " aguarde unos momentos antes de Reintentar nuevamente";}
				
					}else{error = " Problema con el Saldo para procesar Transaccion" ;}
				
			}else{error = " Problema con el Saldo para procesar Transaccion" ;}
			}else{error ="Servicio No Habilitado para la consulta que desea realizar";}
			
			// Each path that set error sends its text to the same address and acknowledges. Every
			// path reaching here without an exception has therefore acknowledged.
			if(error !=null){
				    Usuarios usu=facturacionApp.retornarUsuarioxTE("999999");
					flago = mailProducerJMS.sendMessage(usu.getEmail() ,mensq.getString("fecha"),nrocel,error,null);
					mensq.acknowledge();}

			// Writes one audit line per handled message: number, fecha, original datos, handling
			// time and error, which prints as "null" on success.
			auditoria.audit(celular+","+mensq.getString("fecha")+","+mensq.getString("datos")+","+
					Calendar.getInstance().getTime().toString()+","+error,
					"infoingreso_audit.csv");
			error=null;
					  
		}
		catch(JMSException e){
			System.out.println("Failed to acknowledge: "+e);
			}
		
		catch(Exception ex){
			System.out.println("Error en Operacion : procesarRechazos - onMessage() : " +ex);	    		
			SimpleMailMessage msg = new SimpleMailMessage(this.mailMessage);
		    msg.setTo(this.mailMessage.getFrom());
		    msg.setText("Sin conexi\u00f3n  servidor JMS "+ex);
		    try{
		        this.mailSender.send(msg);
		        }
		    catch(MailException exmail) {
		            System.out.println("NSC en Operacion del Sistema Informacion: procesarRechazos - onMessage() :"+
		                	"Sub Operacion Enviar Mail "+exmail);
		         }
		  		}
		
		
	}

    /**
     * @throws JMSException
     */
    public void stop() throws JMSException {		
		try
		{			
			// Closes consumer, then session, then connection, skipping any never opened. A close
			// failure skips the rest, turns the button red and emails the error instead of
			// throwing.
			getInicioBoton().setForeground(Color.RED);
			if (consumer != null)
				consumer.close();
			if (session != null)
				session.close();
			if (connection != null)
				connection.close();
		}
		catch (JMSException e)
		{
			getInicioBoton().setForeground(Color.RED);
			System.out.println("NSC  Generacion INFO:   Cierre Aplicacion : " + e);
			SimpleMailMessage msg = new SimpleMailMessage(this.mailMessage);
		    msg.setTo(this.mailMessage.getFrom());
		    msg.setText("Sin conexi\u00f3n en Servidor JMS "+e);
		    try{
		        this.mailSender.send(msg);
		        }
		    catch(MailException exmail) {
		            System.out.println("NSC en Operacion Sistema de Informacion : procesarInfo "+
		 			" :Sub Operacion Enviar Mail "+exmail);
		         }
		}
		
	}

}
