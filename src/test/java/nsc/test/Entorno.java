package nsc.test;

import java.awt.Color;
import java.awt.Window;

import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeUtility;
import javax.jms.MapMessage;
import javax.sql.DataSource;

import nsc.gui.cg.button.ActionListenerButton;

import org.activemq.broker.impl.BrokerContainerImpl;
import org.activemq.store.vm.VMPersistenceAdapter;
import org.junit.Assert;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.jdbc.datasource.init.DatabasePopulatorUtils;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

/**
 * Entorno de las pruebas: el broker JMS y el servidor SMTP dentro de la JVM de la prueba,
 * los contextos Spring de los programas y los datos de prueba (datos-test.sql).
 */
public class Entorno {

	/**
	 * Classpath folder of the GenerarSMS configuration files that datos() loads.
	 */
	public static final String NSC = "nsc/gui/operacion/generarsms/config/";

	private static BrokerContainerImpl broker;
	private static GreenMail correo;

	/**
	 * Started only once per JVM and shared by every test class that calls it.
	 */
	public static synchronized void broker() throws Exception {
		if (broker == null) {
			broker = new BrokerContainerImpl("nsc", new VMPersistenceAdapter());
			broker.addConnector("tcp://localhost:61616");
			broker.start();
		}
	}

	public static synchronized GreenMail correo() {
		if (correo == null) {
			// Listens on GreenMail's test SMTP port, not on port 25.
			correo = new GreenMail(ServerSetupTest.SMTP);
			correo.start();
		}
		return correo;
	}

	/** El asunto y el texto del mail que recibio email (espera hasta 10 segundos), o null. */
	public static String mailA(String email) throws Exception {
		// Waits for at least one mail, but the loop still runs after a timeout, and null is
		// returned if nothing matches.
		correo.waitForIncomingEmail(10000, 1);
		for (MimeMessage mail : correo.getReceivedMessages()) {
			// Only the first recipient is compared, and the first match wins, so older mail to the
			// same address hides newer mail until the mailboxes are purged.
			if (mail.getAllRecipients()[0].toString().equals(email)) {
				// The body is decoded from its transfer encoding and placed after the subject,
				// separated by a newline.
				return mail.getSubject() + "\n" + new String(MimeUtility.decode(mail.getRawInputStream(), mail.getEncoding()).readAllBytes());
			}
		}
		return null;
	}

	/** El pedido de SMS encolado para GenerarSMS con esos destinos (espera hasta 10 segundos), o null. */
	public static MapMessage pedido(ApplicationContext contexto, String destinos) throws Exception {
		JmsTemplate cola = (JmsTemplate) contexto.getBean("jmsTemplate");
		// The timeout applies to each receive, so requests for other destinations can stretch the
		// total wait past 10 seconds.
		cola.setReceiveTimeout(10000);
		MapMessage pedido;
		do {
			pedido = (MapMessage) cola.receive();
		} while (pedido != null && !destinos.equals(pedido.getString("subject")));
		return pedido;
	}

	public static ClassPathXmlApplicationContext contexto(String[] rutas) throws Exception {
		ClassPathXmlApplicationContext contexto = new ClassPathXmlApplicationContext(rutas);
		// Every context starts from the test data.
		reponer(contexto);
		return contexto;
	}

	/** Los archivos de datos, servicio y contexto de GenerarSMS, mas los que se agregan. */
	public static ClassPathXmlApplicationContext datos(String... mas) throws Exception {
		// datos("x.xml") gives four paths: the three GenerarSMS files first, then x.xml.
		String[] rutas = new String[3 + mas.length];
		rutas[0] = NSC + "planetasms-data.xml";
		rutas[1] = NSC + "planetasms-service.xml";
		rutas[2] = NSC + "planetasms-context.xml";
		System.arraycopy(mas, 0, rutas, 3, mas.length);
		return contexto(rutas);
	}

	/** El contexto de un programa con su boton Iniciar pulsado: queda verde. */
	public static ClassPathXmlApplicationContext iniciar(String[] rutas) throws Exception {
		// The broker and the SMTP server are started before the context is built.
		broker();
		correo();
		ClassPathXmlApplicationContext contexto = contexto(rutas);
		ActionListenerButton iniciar = (ActionListenerButton) contexto.getBean("iniciarBoton");
		iniciar.doClick();
		// A green foreground is how the button shows that the start succeeded.
		Assert.assertEquals(Color.GREEN, iniciar.getForeground());
		return contexto;
	}

	/** Llama a stop() del servicio (lo que hace Detener, sin terminar la JVM) y cierra la ventana. */
	public static void detener(ClassPathXmlApplicationContext contexto, String servicio) throws Exception {
		Object bean = contexto.getBean(servicio);
		// stop is looked up by reflection, so any bean with a public no-argument stop() works
		// here.
		bean.getClass().getMethod("stop").invoke(bean);
		((Window) contexto.getBean("mainFrame")).dispose();
		contexto.close();
	}

	/** Repone los datos de prueba y vacia los buzones del servidor SMTP. */
	public static void reponer(ApplicationContext contexto) throws Exception {
		// correo stays null until some test starts the SMTP server. Until then there is nothing to
		// purge.
		if (correo != null) {
			correo.purgeEmailFromAllMailboxes();
		}
		ResourceDatabasePopulator datos = new ResourceDatabasePopulator();
		datos.addScript(new ClassPathResource("datos-test.sql"));
		// The script runs against the context's own dataSource bean.
		DatabasePopulatorUtils.execute(datos, (DataSource) contexto.getBean("dataSource"));
	}

	public static JdbcTemplate jdbc(ApplicationContext contexto) {
		return new JdbcTemplate((DataSource) contexto.getBean("dataSource"));
	}
}
