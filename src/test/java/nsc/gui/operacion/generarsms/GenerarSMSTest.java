/*
 * Drives GenerarSMS end to end. A GreenMail server starts first so error notices can be read,
 * producers put mail-style requests on the JMS queue, and the test then polls smsserver_out for
 * the rows written per destination. Data is restored before each test, so rows from earlier tests
 * are gone while rows from earlier steps in the same test stay.
 */
package nsc.gui.operacion.generarsms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.SequenceInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import nsc.gui.operacion.generarsms.servicio.GenerarSMS;
import nsc.jms.JMSMailConfProducer;
import nsc.jms.JMSMailProducer;
import nsc.test.Entorno;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

import com.icegreen.greenmail.util.GreenMail;

/**
 * GenerarSMS con los archivos de contexto de su Launcher: pedidos en la cola JMS, filas en smsserver_out.
 */
public class GenerarSMSTest {

	private static ClassPathXmlApplicationContext contexto;
	private static GreenMail correo;
	private static JdbcTemplate jdbc;

	@BeforeClass
	public static void iniciar() throws Exception {
		correo = Entorno.correo();
		contexto = Entorno.iniciar(new String[] { "nsc/gui/config/gui-context.xml",
				"nsc/gui/operacion/generarsms/config/jms.xml",
				"nsc/gui/operacion/generarsms/config/planetasms-data.xml",
				"nsc/gui/operacion/generarsms/config/planetasms-service.xml",
				"nsc/gui/operacion/generarsms/config/planetasms-context.xml",
				"nsc/gui/operacion/generarsms/config/sms-gui.xml" });
		jdbc = Entorno.jdbc(contexto);
	}

	@AfterClass
	public static void detener() throws Exception {
		Entorno.detener(contexto, "generarSMS");
	}

	@Before
	public void reponer() throws Exception {
		Entorno.reponer(contexto);
	}

	/**
	 * Polls up to 100 times, 100 ms apart, until at least cantidad rows match destinos as a LIKE
	 * pattern. With cantidad 0 the loop exits at once, so the final query runs without waiting.
	 */
	private List salidas(String destinos, int cantidad) throws Exception {
		String sql = "select recipient, text, priority from smsserver_out where recipient like '" + destinos + "' order by id";
		for (int i = 0; i < 100 && jdbc.queryForList(sql).size() < cantidad; i++) {
			Thread.sleep(100);
		}
		return jdbc.queryForList(sql);
	}

	@Test
	public void pedidoConDestinosEnElSubject() throws Exception {
		JMSMailProducer productor = (JMSMailProducer) contexto.getBean("mailProducerJMS");
		// Destinations come comma-separated in the subject; a null attachment means no file.
		assertTrue(productor.sendMessage("prueba@nsc.localhost", "P1", "549119990001, 549119990002", "Hola\nmundo", null));
		List filas = salidas("54911999000%", 2);
		assertEquals(2, filas.size());
		Map fila = (Map) filas.get(1);
		assertEquals("549119990002", fila.get("recipient"));
		// The newline turns into a space, and a fixed trailer is appended after two spaces.
		assertEquals("Hola mundo  El remitente usa el servicio http://www.mensajeriademo.example", fila.get("text"));
		assertEquals("usuario tipo P", "H", fila.get("priority"));
		// Two destinations at 1.0 each: 100 - 2 = 98 in both cargas and cuentas.
		assertEquals(98.0, jdbc.queryForObject("select saldo from cargas where id = 901", Double.class), 0.001);
		assertEquals(98.0, jdbc.queryForObject("select saldo from cuentas where id = 901", Double.class), 0.001);
		// Gives the audit write time to finish before the file is read.
		Thread.sleep(500);
		String auditoria = new String(Files.readAllBytes(Paths.get("envio_audit.csv")));
		// Fields: request id, sender, recipient, OK, account, cost, remaining balance.
		assertTrue(auditoria, auditoria.contains("P1,prueba@nsc.localhost,549119990002,OK,901,1.0,98.0,,"));
		assertTrue(((GenerarSMS) contexto.getBean("generarSMS")).getLista().contains("P1 - prueba@nsc.localhost"));
	}

	@Test
	public void pedidoConDestinosEnElArchivo() throws Exception {
		JMSMailConfProducer productor = (JMSMailConfProducer) contexto.getBean("mailConfProducerJMS");
		// The file body is split across two streams, and both numbers still arrive; lines end in
		// CRLF and the subject is empty.
		assertTrue(productor.sendMessage("prueba@nsc.localhost", "P2", "", "Turno confirmado", new SequenceInputStream(
				new ByteArrayInputStream("549119990003\r\n".getBytes()), new ByteArrayInputStream("549119990004".getBytes()))));
		// getIdrefJMS is set once the message has been sent.
		assertNotNull(productor.getIdrefJMS());
		assertEquals("el archivo entero", 2, salidas("54911999000%", 2).size());
		((JMSMailProducer) contexto.getBean("mailProducerJMS")).sendMessage("prueba@nsc.localhost", "P6", "", "Hola", new SequenceInputStream(
				new ByteArrayInputStream("549119990005\r\n".getBytes()), new ByteArrayInputStream("549119990006".getBytes())));
		// Counts add up within the test: P2's two rows plus P6's two make four.
		assertEquals("el archivo entero", 4, salidas("54911999000%", 4).size());
	}

	@Test
	public void erroresAvisadosPorMail() throws Exception {
		JMSMailProducer productor = (JMSMailProducer) contexto.getBean("mailProducerJMS");
		productor.sendMessage("nadie@nsc.localhost", "P3", "549119990005", "Hola", null);
		assertTrue(Entorno.mailA("nadie@nsc.localhost").contains("(O1000) Usuario No Habilitado"));
		// Purged between cases so each mailA check sees only the latest notice.
		correo.purgeEmailFromAllMailboxes();
		productor.sendMessage("vencido@nsc.localhost", "P4", "549119990005", "Hola", null);
		assertTrue(Entorno.mailA("vencido@nsc.localhost").contains("(O1002) No Dispone de Saldo"));
		correo.purgeEmailFromAllMailboxes();
		// A package balance of 0.5 is below the 1.0 cost of one message, so P5 is refused with
		// O1004.
		jdbc.update("update cargas set saldo = 0.5 where id = 901");
		productor.sendMessage("prueba@nsc.localhost", "P5", "549119990005", "Hola", null);
		assertTrue(Entorno.mailA("prueba@nsc.localhost").contains("(O1004) Saldo insuficiente --- 549119990005"));
		// With cantidad 0, salidas does not wait, so this checks that no row exists right after
		// the refusal.
		assertEquals(0, salidas("549119990005", 0).size());
	}
}
