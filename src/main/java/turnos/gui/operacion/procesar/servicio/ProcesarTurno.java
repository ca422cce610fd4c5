/*
 * Consumes turn requests from a JMS queue, bills each accepted one and mails a notice for every
 * outcome. start opens a connection from the JmsTemplate's factory, a client-acknowledge session
 * and a consumer on the injected queue, with this object as listener; stop closes them. The start
 * button turns green while running and red when stopped or failed. onMessage normalizes the sender
 * number and splits the text at '#' into tag and request. It then resolves the tag to an account,
 * checks its balance, passes the request to OperatoriaTurno, bills it, lists it and audits the
 * outcome to a CSV.
 */
package turnos.gui.operacion.procesar.servicio;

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

import nsc.gui.cg.button.ActionListenerButton;
import turnos.jms.ConsumerBean;
import turnos.servicios.OperatoriaTurno;
import turnos.utils.NSC_AuditCSV;
import turnos.utils.NSC_JMSException;

public class ProcesarTurno extends ConsumerBean implements MessageListener{

    /**
     * Recently processed requests as "fecha - number" strings. onMessage drops the oldest entry
     * once more than five are held, so a list that starts with at most six entries never grows
     * past six.
     */
    private ArrayList lista;

    private JTable tabla;

    private NSC_AuditCSV auditoria;

    private JmsTemplate jmsTemplate_turno;

    private ActiveMQQueue destination;

    private ActionListenerButton inicioBoton;

    private NSC_JMSException exceptionListener;

    private OperatoriaTurno operatoriaTurno;

    private FacturacionApp facturacionApp;

    private JMSMailProducer mailProducerJMS;

    /**
     * Billing code handed to facturarServicios, through codigoCargo, for each request that passes
     * the account, balance and dispatch checks.
     */
    private int codigoFacturacion;

    /**
     * Replaced on each start; any previous connection is closed before a new one is created.
     */
    Connection connection;

    boolean flag;

    ResourceBundleMessageSource mensaje;

    DefaultMessageListenerContainer messageListener;

    private Session session;

    private MessageConsumer consumer;

    private MailSender mailSender;

    private SimpleMailMessage mailMessage;

    /**
     * A false result on the success path sets a retry-later error, which triggers a second mail
     * below.
     */
    boolean flago;// Mail info

    String info;

    int codigoCargo;

    Map mapa;

    /**
     * error, celular and nrocel are reset when each message starts, and error again after
     * auditing, so one message's values do not carry into the next audit line.
     */
    String error;

    String celular;

    String nrocel;

    boolean resope;

    public void setLista(ArrayList lista_p){
        this.lista = lista_p;
    }

    public ArrayList getLista(){
        return lista;
    }

    public void setTabla(JTable tabla_p){
        this.tabla = tabla_p;
    }

    public JTable getTabla(){
        return tabla;
    }

    public void setAuditoria(NSC_AuditCSV audi_p){
        this.auditoria = audi_p;
    }

    public NSC_AuditCSV getAuditoria(){
        return this.auditoria;
    }

    public JmsTemplate getJmsTemplate_turno(){
        return this.jmsTemplate_turno;
    }

    public void setJmsTemplate_turno(JmsTemplate template_turno){
        this.jmsTemplate_turno = template_turno;
    }

    public void setDestination(ActiveMQQueue destination_p){
        this.destination = destination_p;
    }

    public ActiveMQQueue getDestination(){
        return this.destination;
    }

    public void setInicioBoton(ActionListenerButton inicioBoton_p){
        this.inicioBoton = inicioBoton_p;
    }

    public ActionListenerButton getInicioBoton(){
        return this.inicioBoton;
    }

    public void setExceptionListener(NSC_JMSException exceptionListener_p){
        this.exceptionListener = exceptionListener_p;
    }

    public NSC_JMSException getExceptionListener(){
        return this.exceptionListener;
    }

    public void setOperatoriaTurno(OperatoriaTurno operatoriaTurno_p){
        this.operatoriaTurno = operatoriaTurno_p;
    }

    public OperatoriaTurno getOperatoriaTurno(){
        return this.operatoriaTurno;
    }

    public void setFacturacionApp(FacturacionApp facturacion_p){
        this.facturacionApp = facturacion_p;
    }

    public FacturacionApp getFacturacionApp(){
        return this.facturacionApp;
    }

    public int getCodigoFacturacion(){
        return codigoFacturacion;
    }

    public void setCodigoFacturacion(int codigoFacturacion_p){
        this.codigoFacturacion = codigoFacturacion_p;
    }

    public void setMailProducerJMS(JMSMailProducer mailProducerJMS_p){
        this.mailProducerJMS = mailProducerJMS_p;
    }

    public JMSMailProducer getMailProducerJMS(){
        return this.mailProducerJMS;
    }

    public void setMailSender(MailSender mailSender_p){
        this.mailSender = mailSender_p;
    }

    public void setMailMessage(SimpleMailMessage mailMessage_p){
        this.mailMessage = mailMessage_p;
    }

    /**
     * May be called again: the old connection is closed before a new one is built. Only
     * JMSException is handled; it turns the button red and closes the partly built connection, and
     * a failure in that close propagates out of the method.
     */
    public void start() throws JMSException{

        inicioBoton.setForeground(Color.GREEN);

        try{
            // Create the connection.
            if(connection != null){
                connection.close();
            }
            connection = null;
            // Only the template's factory is used; messages arrive through the consumer created
            // below, not through the template.
            ConnectionFactory factory = jmsTemplate_turno.getConnectionFactory();
            connection = factory.createConnection();
            connection.setExceptionListener(exceptionListener);
            synchronized (connection){

            }

            connection.start();// Start the connection

            // In client-acknowledge mode a message stays unacknowledged until onMessage calls
            // acknowledge, which in JMS acknowledges every message the session has delivered so
            // far.
            session = connection.createSession(false, Session.CLIENT_ACKNOWLEDGE);
            consumer = session.createConsumer(destination);
            // From here on the provider calls onMessage asynchronously for each queued message.
            consumer.setMessageListener(this);
            getInicioBoton().setForeground(Color.GREEN);

        }catch(JMSException ex){
            System.out.println("procesarTurno: star() : " + ex);
            inicioBoton.setForeground(Color.RED);
            if(connection != null){
                connection.close();
            }
        }

    }

    protected void handleListenerException(Throwable ex){
    }

    /**
     * Implementation of <code>MessageListener</code>.
     */
    @Override
    public void onMessage(Message message) throws RuntimeException{
        // Runs the inherited handler before parsing. The message must be a MapMessage with string
        // fields id, datos and fecha. Another type or a missing id falls into the catch-all below,
        // which mails an alert and leaves the message unacknowledged.
        super.onMessage(message);
        try{
            MapMessage mensq = (MapMessage) message;
            error = null;
            celular = null;
            nrocel = null;

           celular = mensq.getString("id").trim();

            // A leading 0 becomes the prefix 54, so "0123" gives "54123"; any other first
            // character is dropped, so "+54123" gives "54123".
            if(celular.startsWith("0")){
                celular = "54" + celular.substring(1, celular.length());
               
            }else{
                celular = celular.substring(1, celular.length());                
            }
            
            nrocel =celular;
            // nrocel is the form used in mails: numbers not starting with 54 get a 00 prefix, so
            // "+1555" becomes "1555" and then "001555". celular keeps the unprefixed form for the
            // list and the audit.
            if(!nrocel.startsWith("54")){
                nrocel = "00" + nrocel;
            }
            
            String recibido = mensq.getString("datos").toUpperCase();
            // The text is uppercased and split at the first '#': "ABC#TURNO X" gives tag "ABC" and
            // expre "TURNO X". Without '#', indexOf returns -1, so the tag is empty and expre is
            // the whole text.
            String tag = recibido.substring(0,Math.max(recibido.indexOf("#"),0)); // Sin # no hay tag
            String expre = recibido.substring(recibido.indexOf("#")+1, recibido.length());
            
            // The checks run in order: account lookup, balance, dispatch, billing. Each failure
            // sets error and skips the later steps. A lookup result of "999999" is refused as a
            // service not enabled.
            String nrocargo = operatoriaTurno.cargoCuenta(tag.toUpperCase());
            if(!nrocargo.equals("999999")){
                if(facturacionApp.verificarSaldoxTE(nrocargo)){
                  
                    resope = operatoriaTurno.armadoMail(expre,nrocel);
                    if(resope){
                        info = "Solicitud de Turno enviada al prestador";
                        Usuarios usuario = facturacionApp.retornarUsuarioxTE(nrocargo);
                        // The "estado" entry must equal Boolean.TRUE for the request to be listed;
                        // any other value reports a balance problem, and a missing entry throws
                        // into the catch-all.
                        codigoCargo = codigoFacturacion;
                        mapa = facturacionApp.facturarServicios(usuario.getEmail(), nrocargo, codigoCargo);
                        if(mapa.get("estado").equals(new Boolean(true))){
                            // The table is refreshed after both the removal and the addition.
                            if(lista.size() > 5){
                                lista.remove(0);
                                tabla.repaint();
                                tabla.revalidate();
                            }
                                                                                                                 
                            lista.add(mensq.getString("fecha") + " - " + celular);
                            tabla.repaint();
                            tabla.revalidate();
                            // The acknowledge comes before the notice mail, so a failing notice
                            // does not keep the message unacknowledged.
                            mensq.acknowledge();
                            //Send mail             
                            Usuarios usuariosc = facturacionApp.retornarUsuarioxTE("999999");
                            flago = mailProducerJMS.sendMessage(usuariosc.getEmail().trim(),mensq.getString("fecha"),nrocel,info,null);
                            if(!flago){
                                error = " No se puede ejecutar la Transaccion  aguarde unos momentos antes de Reintentar nuevamente";
                            }               
                        }else{
                            error = " Problema con el Saldo para procesar Transaccion";
                        }                     
                    }else{
                        error = " Problema en la forma de recepcion de la informacion via SMS";
                    }
                }else{
                    error = " Problema con el Saldo para procesar Transaccion";
                }                
            }else{
                error = "Servicio No Habilitado para la consulta que desea realizar";
            }            
     
            // Every refusal, whether of account, balance, dispatch or billing, mails its error
            // text to the same "999999" user before acknowledging, so refused requests are dropped
            // rather than left pending.
            if(error != null){
                
                Usuarios usuario = facturacionApp.retornarUsuarioxTE("999999");
                flago = mailProducerJMS.sendMessage(usuario.getEmail(),mensq.getString("fecha"),nrocel,error,null);
              //Acknowledge the message so it is removed from the queue                   
                 mensq.acknowledge();
            }
            // Each message that gets this far writes one line: cleaned number, fecha, raw datos,
            // current time and error, which is the text "null" on success. Messages that throw
            // earlier are not audited.
            auditoria.audit(celular + "," + mensq.getString("fecha") + "," + mensq.getString("datos") + ","
                    + Calendar.getInstance().getTime().toString() + "," + error, "turnoingreso_audit.csv");
            error = null;
        }catch(JMSException e){
            // JMS errors from reading fields or acknowledging are only printed; no alert mail is
            // sent.
            System.out.println("Failed to acknowledge: " + e);
        }
        catch(Exception ex){
            // Any other failure, such as a non-map message, a null lookup result or a failed
            // billing call, is printed and mailed to the template's own From address. The message
            // is neither acknowledged nor audited.
            System.out.println("Error en Operacion : procesarRechazos - onMessage() : " + ex);
            SimpleMailMessage msg = new SimpleMailMessage(mailMessage);
            msg.setTo(mailMessage.getFrom());
            msg.setText("Sin conexión  servidor JMS " + ex);
            try{
                mailSender.send(msg);
            }catch(MailException exmail){
                System.out.println("NSC en Operacion del Sistema Informacion: procesarTurnos - onMessage() :Sub Operacion Enviar Mail " + exmail);
            }

        }
    }

    /**
     * Turns the button red, then closes consumer, session and connection in that order, skipping
     * any that were never created.
     */
    public void stop() throws JMSException{
        try{
            getInicioBoton().setForeground(Color.RED);
            if(consumer != null){
                consumer.close();
            }
            if(session != null){
                session.close();
            }
            if(connection != null){
                connection.close();
            }

        }catch(JMSException e){
            // A JMSException from any close skips the remaining closes and mails an alert to the
            // template's own From address; the fields keep their references.
            getInicioBoton().setForeground(Color.RED);
            System.out.println("NSC  Generacion Turno:   Cierre Aplicacion : " + e);
            SimpleMailMessage msg = new SimpleMailMessage(mailMessage);
            msg.setTo(mailMessage.getFrom());
            msg.setText("Sin conexión en Servidor JMS " + e);
            try{
                mailSender.send(msg);
            }catch(MailException exmail){
                System.out.println("NSC en Operacion Sistema de Informacion : procesarTurno  :Sub Operacion Enviar Mail " + exmail);
            }
        }

    }

}
