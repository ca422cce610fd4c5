/*
 * Runs the turnos processing program end to end inside the test JVM, with the broker, SMTP server
 * and Spring contexts from Entorno. Each test feeds an SMS through CargaTurno and checks its
 * effects: the mail to the provider, the reply queued for GenerarSMS, the balance of account 901
 * and the audit files. The context, JdbcTemplate and CargaTurno are static and shared by all
 * tests; before each test the SQL data is reloaded and the mailboxes emptied, so every test starts
 * at the same balance with no mail.
 */
package turnos.gui.operacion.procesar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import jakarta.mail.internet.MimeMessage;

import nsc.test.Entorno;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

import turnos.gui.operacion.procesar.servicio.CargaTurno;
import turnos.gui.operacion.procesar.servicio.ProcesarTurno;

import com.icegreen.greenmail.util.GreenMail;

/**
 * Turnos con los archivos de contexto de su Launcher: pedido publicado con CargaTurno,
 * mail al prestador y concepto cobrado a la cuenta del tag.
 */
public class ProcesarTurnoTest {

	private static ClassPathXmlApplicationContext contexto;
	private static JdbcTemplate jdbc;
	private static CargaTurno carga;

	/**
	 * Built once for the class; Entorno.iniciar fails the whole class if the Iniciar button does
	 * not turn green.
	 */
	@BeforeClass
	public static void iniciar() throws Exception {
		contexto = Entorno.iniciar(new String[] { "turnos/gui/operacion/procesar/config/sms/jms.xml",
				"turnos/gui/operacion/procesar/config/sms/planetasms-context.xml",
				"turnos/gui/operacion/procesar/config/sms/planetasms-data.xml",
				"turnos/gui/operacion/procesar/config/sms/planetasms-service.xml",
				"turnos/gui/config/gui-context.xml",
				"turnos/gui/operacion/procesar/config/jms.xml",
				"turnos/gui/operacion/procesar/config/turnos_procesar-gui.xml",
				"turnos/gui/operacion/procesar/config/turnos-data.xml",
				"turnos/gui/operacion/procesar/config/turnos-service.xml" });
		jdbc = Entorno.jdbc(contexto);
		carga = (CargaTurno) contexto.getBean("cargaTurno");
	}

	@AfterClass
	public static void detener() throws Exception {
		Entorno.detener(contexto, "procesarTurno");
	}

	@Before
	public void reponer() throws Exception {
		Entorno.reponer(contexto);
	}

	@Test
	public void mandaElPedidoAlPrestadorYCobra() throws Exception {
		// The assertions expect 09111000777 to come out as 549111000777, the leading 0 replaced by
		// 54.
		carga.carga("09111000777", "T1", "SMS", "prueba#12345#turno clinica");
		String mail = Entorno.mailA("turnos@prestador.localhost");
		assertTrue(mail, mail.startsWith("549111000777#12345\n*3*TURNO CLINICA"));
		assertEquals("Solicitud de Turno enviada al prestador", Entorno.pedido(contexto, "549111000777").getString("cuerpo"));
		// Gives the charge time to reach the database; the reply can be queued before the balance
		// changes.
		Thread.sleep(500);
		// Reloaded data leaves 100.0 (see the next test), so one accepted request charges 1.0.
		assertEquals(99.0, jdbc.queryForObject("select saldo from cuentas where id = 901", Double.class), 0.001);
		assertTrue(((ProcesarTurno) contexto.getBean("procesarTurno")).getLista().contains("T1 - 549111000777"));
		assertTrue(new String(Files.readAllBytes(Paths.get("turnoingreso_audit.csv"))).contains("549111000777,T1,prueba#12345#turno clinica,"));
		assertTrue(new String(Files.readAllBytes(Paths.get("turnocarga_audit.csv"))).contains("true,T1,09111000777,SMS,prueba#12345#turno clinica"));
	}

	@Test
	public void pedidoMalFormadoOTagDesconocido() throws Exception {
		// Each reply is read before the next load, so each assertion gets the reply to its own
		// message even though all share one destination.
		carga.carga("09111000777", "T2", "SMS", "PRUEBA#12345");
		assertEquals(" Problema en la forma de recepcion de la informacion via SMS", Entorno.pedido(contexto, "549111000777").getString("cuerpo"));
		carga.carga("09111000777", "T3", "SMS", "NOEXISTE#12345#TURNO");
		assertEquals("Servicio No Habilitado para la consulta que desea realizar", Entorno.pedido(contexto, "549111000777").getString("cuerpo"));
		carga.carga("09111000777", "T4", "SMS", "PRUEBA TURNO");
		assertEquals("sin #", "Servicio No Habilitado para la consulta que desea realizar", Entorno.pedido(contexto, "549111000777").getString("cuerpo"));
		// None of the three rejected requests is charged.
		assertEquals(100.0, jdbc.queryForObject("select saldo from cuentas where id = 901", Double.class), 0.001);
	}

	@Test
	public void cargasAlMismoTiempo() throws Exception {
		// Two concurrent loads; comparing subjects as a set ignores which mail arrives first.
		Thread otra = new Thread() {
			public void run() {
				carga.carga("09111000777", "T5", "SMS", "prueba#111#turno");
			}
		};
		otra.start();
		carga.carga("09111000777", "T6", "SMS", "prueba#222#turno");
		otra.join();
		GreenMail correo = Entorno.correo();
		assertTrue(correo.waitForIncomingEmail(10000, 2));
		Set asuntos = new HashSet();
		for (MimeMessage mail : correo.getReceivedMessages()) {
			asuntos.add(mail.getSubject());
		}
		assertEquals(new HashSet(Arrays.asList("549111000777#111", "549111000777#222")), asuntos);
		// Drains both replies, because reponer only clears mail and data, not the queue, and a
		// leftover reply with this destination would be read by a later test.
		Entorno.pedido(contexto, "549111000777");
		Entorno.pedido(contexto, "549111000777");
	}
}
