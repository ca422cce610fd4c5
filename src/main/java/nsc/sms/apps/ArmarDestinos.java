/*
 * Builds lists of Destino recipients from an uploaded byte file or a comma-separated subject line,
 * and checks that a number is only digits, mailing an error notice when it is not. The mail path
 * needs both the MailSender and the template SimpleMailMessage set through the setters before
 * verificarDestino is called.
 */
package nsc.sms.apps;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nsc.sms.Destino;

import org.springframework.mail.MailException;
import org.springframework.mail.MailSender;
import org.springframework.mail.SimpleMailMessage;

public class ArmarDestinos {
	
	private MailSender mailSender;
	private SimpleMailMessage mailMessage;
	
	
	/**
	 * @param simplemail_p the mailMessage to set
	 */
	public void setMailMessage(SimpleMailMessage simplemail_p) {
		this.mailMessage = simplemail_p;
	}
	
	/**
	 * @return the mailMessage
	 */
	public SimpleMailMessage getMailMessage() {
		return mailMessage;
	}
	
	/**
	 * @param mailsender_p the mailSender to set
	 */
	public void setMailSender(MailSender mailsender_p) {
		this.mailSender = mailsender_p;
	}

	/**
	 * @return the mailSender
	 */
	public MailSender getMailSender() {
		return mailSender;
	}
	
	/**
	 * Reads one entry per line, treating each byte as a char. Carriage returns are dropped, and a
	 * newline or zero byte ends the entry, so "123\r\n456" gives "123" and "456". Only the last
	 * entry, ended by the end of the array, is trimmed.
	 */
	public List armoFromArchivo(byte[] archivo) {
		List lista = new ArrayList();
		String numero = "";
		
		for(int u =0 ; u < archivo.length ; u++){
			// armar destinos separados por newline
			if((char)archivo[u]!='\n' && (char)archivo[u]!='\r' && (char)archivo[u]!=0){
				numero +=(char)archivo[u];
			}else{
				if(((char)archivo[u]=='\n' || (char)archivo[u]==0) && numero != ""){
					lista.add(new Destino(numero));
					numero = "";
				}
			}
		}	
		if (numero != ""){
			numero = numero.trim();
			lista.add(new Destino(numero));
			numero = "";
		}
	return lista;	
	}
	
	public	List armoFromSubject(String subject){
		List lista = new ArrayList();
	
		// Consecutive commas yield no empty entry, but a token of only spaces, as in "1, ,2",
		// becomes an empty Destino after trim.
		StringTokenizer Tok = new StringTokenizer(subject, ",");
		
		while(Tok.hasMoreElements()){
			lista.add(new Destino(((String)Tok.nextElement()).trim()));
		}
		return lista;
	}
	
	public boolean verificarDestino(String numero, String email){
		Matcher m;
		String texto ="Notificación Errores \n Generar SMS \n No es un destino válido : ";
		Pattern nroPattern=Pattern.compile("(\\d{1,15})");
	
		// The whole trimmed number must be 1 to 15 digits, so "+5491" fails. On failure the notice
		// copies the template, goes to email with the template's sender in Bcc, and a send failure
		// is only printed while the method still returns false.
		m=nroPattern.matcher(numero.trim());
		if (m.matches()){
			return true;
		}else{
			//Enviar AVISO de Error.
			SimpleMailMessage msg = new SimpleMailMessage(this.mailMessage);
			msg.setTo(email);
			msg.setBcc(this.mailMessage.getFrom());
			msg.setText(texto+numero);
			try{
				this.mailSender.send(msg);
			}catch(MailException ex) {
				System.out.println("NSC en Operacion : ArmarDestinos - verificarDestino() :Sub Operacion Enviar Mail "+ex);
			}
			return false;
			
		}
	}
}
