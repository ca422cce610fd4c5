package turnos.servicios;

import java.util.ArrayList;
import java.util.List;

import org.springframework.mail.MailSender;
import org.springframework.mail.SimpleMailMessage;

import info.model.domain.ServiciosI;
import turnos.utils.NSC_AuditCSV;
import turnos.utils.Tag;

/**
 * Servicio de Operacion de turnos: busqueda de cargo por tag
 * y armado de mail de solicitud
 * 
 */
public class OperatoriaTurno{
	/**
	 *
	 * Servicio Entydade  , instanciado en el Applicationcontext
	 * 
	 */
	 protected ServicioTurno servicioTurno;
	 /**
	 *
	 * Manipulador de tag para operaciones y validacion
	 * 
	 */
	 protected Tag tag;
	 /**
	 *
	 * Clase de auditoria del sistema	 
	 * 
	 */
	 protected NSC_AuditCSV auditoria;
	 /**
	  * Objeto SimpleMailMessage que contien los valores
	  * seteados con setter en el applicationcontext del archivo  
	  * cual seria el mail from , subject , text definidos por defecto
	  * antes del envio 
	  */
	private SimpleMailMessage mailMessage;
	/**
	 * Interfaz de implementacion de envio de mail
	 */
	private MailSender mailSender;
	/**
	 * Direccion de mail al cual se envian las solicitudes
	 * 
	 */
	private String destinoMail;
	// lista para validacion
	List aprocesar= new ArrayList(); 
	 Character causal;
	 int largo;
	 int motivo; // dato del motivo
	 String tagvalidar;
	 // datos del tag completo
	 String tag_p;
	 String rz;
	 // datos de recargo exitoso 
	 int re_cantidad;
	 double re_pesos;
	
	 // datos de pago automatico 
	 int pa_cantidad;
	 double pa_pesos;
	/**
	 * Inyectando valor del ServicioTurno
	 * 
	 * @param servicioTurno_p
	 */
	public void setServicioTurno(ServicioTurno servicioTurno_p)
	{
		servicioTurno=servicioTurno_p;
	}
	/**
	 * Recuperando Servicio ServicioTurno activo
	 * 
	 */
	public ServicioTurno getServicioTurno()
	{
		return servicioTurno;
	}
	/**
	 * Inyectando valor clase Tag
	 * 
	 * @param tag_p
	 */
	public void setTag(Tag tag_p)
	{
		tag=tag_p;
	}
	/**
	 * Recuperando clase Tag activa
	 * 
	 */
	public Tag getTag()
	{
		return tag;
	}	
	/**
	 * Inyectando clase de auditoria
	 * 
	 * @param auditoria_p
	 */
	public void setAuditoria(NSC_AuditCSV auditoria_p)
	{
		auditoria=auditoria_p;
	}
	/**
	 * Recuperando clase de auditoria activa
	 */
	public NSC_AuditCSV getAuditoria()
	{
		return auditoria;
	}	
	/**
	 * Inyectando SimpleMailMessage  valor del mensaje 
	 * 
	 * @param mailMessage_p
	 */
	public void setMailMessage(SimpleMailMessage mailMessage_p)
	{
		mailMessage=mailMessage_p;
	}
	/**
	 * Recuperando mail MailMessage SimpleMailMessage
	 * 
	 * @return MailMessage
	 */
	public SimpleMailMessage getMailMessage() 
	{
		return mailMessage;
	}
	/**
	 * Inyectando MailSender
	 * 
	 * @param mailSender_p
	 */
	public void setMailSender(MailSender mailSender_p)
	{
		mailSender=mailSender_p;
	}
	/**
	 * Recuperando MailSender
	 * 
	 * @return MailSender
	 */
	public MailSender getMailSender() 
	{
		return mailSender;
	}
	/**
	 * Inyectando destino de mail desde appcontext
	 * 
	 * @param destinoMail_p
	 */
	public void setDestinoMail(String destinoMail_p)
	{
		destinoMail=destinoMail_p;
	}
	/**
	 * Recuperando destino de mail , puesta o grabada
	 * 
	 * @return String destinoMail
	 */
	public String getDestinoMail() 
	{
		return destinoMail;
	}	
	/**
	 * Returns the cargo of the first row found for the tag, or "999999" when the list is empty.
	 * When there are several matches, the service decides the order.
	 */
	public String cargoCuenta(String tag)
	{
		// buscar cargo por tag
		String cargo;
		List lista= new ArrayList();
		lista=this.servicioTurno.servBusTurnoxTAG(tag);
		// validar la existencia del cargo segun tag
		if (lista.size()>0)
		{
			// existe cargo para ese tag // obtener cargo
			cargo=((ServiciosI)lista.get(0)).getCargo();   
		}
		else
		{
			cargo="999999"; // codigo de cargo no encontrado
		}
		return cargo;
	}
	/**
	 * info is expected as "afiliado#texto", and only the first '#' splits it. For "123#hola" with
	 * celular "5491", the subject is "5491#123" and the text "*3*hola". The injected template is
	 * copied, so its defaults are kept and the shared bean is never changed.
	 */
	public boolean armadoMail(String info,String celular)
	{
		try
		{
			// Without a '#', indexOf gives -1 and substring(0, -1) throws. The method then returns
			// false and sends nothing.
			String afiliado=info.substring(0, info.indexOf("#"));
			String texto=info.substring(info.indexOf("#")+1,info.length());
			// obtengo simple mail , copia de base tenida en spring
			SimpleMailMessage msg = new SimpleMailMessage(this.mailMessage);
			// seteo destino del mail
			msg.setTo(this.destinoMail);
			// seteo subject: celular y afiliado
			String subject=celular+"#"+afiliado;
			msg.setSubject(subject);
			// armo el mensaje del mail
			String text="*3*"+texto;
			msg.setText(text);
			// envio el mail por la clase implementadora
			this.mailSender.send(msg);
			// A failed send is also caught, so false can mean either malformed info or a mail
			// error.
			return true;
		}
		catch (Exception ex)
		{
			System.out.println("Turnos OperatoriaTurno: armadoMail : Error \n"+ex);
			return false;
		}
		
	}

}
