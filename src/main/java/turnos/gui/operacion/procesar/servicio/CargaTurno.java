/*
 * Forwards one turn record to a JMS producer, audits the attempt and emails an alert if the send
 * failed. carga asks the injected JMSTurnoProducer to send the four values and keeps its boolean
 * result in flag. It then hands the audit helper a CSV line for turnocarga_audit.csv, so both
 * outcomes are audited. Every collaborator comes in through a setter and must be set before carga
 * runs.
 */
package turnos.gui.operacion.procesar.servicio;

import org.springframework.mail.MailException;
import org.springframework.mail.MailSender;
import org.springframework.mail.SimpleMailMessage;

import turnos.jms.JMSTurnoProducer;
import turnos.utils.NSC_AuditCSV;

public class CargaTurno{

    NSC_AuditCSV auditoria;

    JMSTurnoProducer messageTurnoProducer;

    boolean flag;

    private MailSender mailSender;

    private SimpleMailMessage mailMessage;

    public void setMessageTurnoProducer(JMSTurnoProducer messageTurnoProducer_p){
        this.messageTurnoProducer = messageTurnoProducer_p;
    }

    public JMSTurnoProducer getMessageTurnoProducer(){
        return this.messageTurnoProducer;
    }

    public void setMailSender(MailSender mailSender_p){
        this.mailSender = mailSender_p;
    }

    public MailSender getMailSender(){
        return this.mailSender;
    }

    public void setMailMessage(SimpleMailMessage mailMessage_p){
        this.mailMessage = mailMessage_p;
    }

    public SimpleMailMessage getMailMessage(){
        return this.mailMessage;
    }

    public void setAuditoria(NSC_AuditCSV auditoria_p){
        this.auditoria = auditoria_p;
    }

    public NSC_AuditCSV getAuditoria(){
        return this.auditoria;
    }

    public void carga(String id_p,String fecha_p,String tipo_p,String datos_p){
        System.out.println(id_p + "-" + fecha_p + "-" + tipo_p + "-" + datos_p);
        flag = messageTurnoProducer.sendMessage(id_p, fecha_p,tipo_p, datos_p);
        // Field order is flag, fecha, id, tipo, datos: a failed send of id 7, fecha f, tipo t and
        // datos d gives "false,f,7,t,d".
        auditoria.audit(String.valueOf(flag) + "," + fecha_p + "," + id_p + "," + tipo_p + "," + datos_p, "turnocarga_audit.csv");
        if(flag == true){
            return;
        }
        // The template is copied so the injected one stays unchanged. The alert goes back to the
        // template's own From address, and mail errors are printed, not thrown.
        SimpleMailMessage msg = new SimpleMailMessage(mailMessage);
        msg.setTo(mailMessage.getFrom());
        msg.setText("Error: En bean cargaInfo: carga() : Error en Carga JMS de la Turno");
        try{
            mailSender.send(msg);
        }catch(MailException exmail){
            System.out.println("NSC en Operacion : Sistema Informacion  - bean : cargaTurno : Sub Operacion Enviar Mail " + exmail);
        }

    }
}
