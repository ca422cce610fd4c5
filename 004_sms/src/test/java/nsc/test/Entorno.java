package nsc.test;

import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeUtility;
import javax.jms.MapMessage;
import javax.sql.DataSource;

import org.activemq.broker.impl.BrokerContainerImpl;
import org.activemq.store.vm.VMPersistenceAdapter;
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

	public static final String NSC = "nsc/gui/operacion/generarsms/config/";

	private static BrokerContainerImpl broker;
	private static GreenMail correo;

	public static synchronized void broker() throws Exception {
		if (broker == null) {
			broker = new BrokerContainerImpl("nsc", new VMPersistenceAdapter());
			broker.addConnector("tcp://localhost:61616");
			broker.start();
		}
	}

	public static synchronized GreenMail correo() {
		if (correo == null) {
			correo = new GreenMail(ServerSetupTest.SMTP);
			correo.start();
		}
		return correo;
	}

	/** El asunto y el texto del mail que recibio email (espera hasta 10 segundos), o null. */
	public static String mailA(String email) throws Exception {
		correo.waitForIncomingEmail(10000, 1);
		for (MimeMessage mail : correo.getReceivedMessages()) {
			if (mail.getAllRecipients()[0].toString().equals(email)) {
				return mail.getSubject() + "\n" + new String(MimeUtility.decode(mail.getRawInputStream(), mail.getEncoding()).readAllBytes());
			}
		}
		return null;
	}

	/** El pedido de SMS encolado para GenerarSMS con esos destinos (espera hasta 10 segundos), o null. */
	public static MapMessage pedido(ApplicationContext contexto, String destinos) throws Exception {
		JmsTemplate cola = (JmsTemplate) contexto.getBean("jmsTemplate");
		cola.setReceiveTimeout(10000);
		MapMessage pedido;
		do {
			pedido = (MapMessage) cola.receive();
		} while (pedido != null && !destinos.equals(pedido.getString("subject")));
		return pedido;
	}

	public static ClassPathXmlApplicationContext contexto(String[] rutas) {
		ClassPathXmlApplicationContext contexto = new ClassPathXmlApplicationContext(rutas);
		reponer(contexto);
		return contexto;
	}

	/** Los archivos de datos, servicio y contexto de GenerarSMS, mas los que se agregan. */
	public static ClassPathXmlApplicationContext datos(String... mas) {
		String[] rutas = new String[3 + mas.length];
		rutas[0] = NSC + "planetasms-data.xml";
		rutas[1] = NSC + "planetasms-service.xml";
		rutas[2] = NSC + "planetasms-context.xml";
		System.arraycopy(mas, 0, rutas, 3, mas.length);
		return contexto(rutas);
	}

	public static void reponer(ApplicationContext contexto) {
		ResourceDatabasePopulator datos = new ResourceDatabasePopulator();
		datos.addScript(new ClassPathResource("datos-test.sql"));
		DatabasePopulatorUtils.execute(datos, (DataSource) contexto.getBean("dataSource"));
	}

	public static JdbcTemplate jdbc(ApplicationContext contexto) {
		return new JdbcTemplate((DataSource) contexto.getBean("dataSource"));
	}
}
