/*
 * Runs the rejected-cheque flow end to end: a query is published with CargaRechazos, and the reply
 * is read off the SMS request queue by destination number. The test then checks the debited
 * balance, the processed list and both audit files. Entorno.reponer restores the data before each
 * test, so the balance starts again at 100, and Entorno.detener stops procesarRechazos after the
 * class.
 */
package cheques.gui.operacion.procesar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import javax.jms.MapMessage;

import nsc.test.Entorno;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

import cheques.gui.operacion.procesar.servicio.CargaRechazos;
import cheques.gui.operacion.procesar.servicio.ProcesarRechazos;

/**
 * Procesar con los archivos de contexto de su Launcher: consulta en la cola de cheques,
 * respuesta en la cola de pedidos de SMS y concepto cobrado.
 */
public class ProcesarRechazosTest {

	private static ClassPathXmlApplicationContext contexto;
	private static JdbcTemplate jdbc;
	private static CargaRechazos carga;

	@BeforeClass
	public static void iniciar() throws Exception {
		contexto = Entorno.iniciar(new String[] { "cheques/gui/operacion/procesar/config/sms/jms.xml",
				"cheques/gui/operacion/procesar/config/sms/planetasms-context.xml",
				"cheques/gui/operacion/procesar/config/sms/planetasms-data.xml",
				"cheques/gui/operacion/procesar/config/sms/planetasms-service.xml",
				"cheques/gui/config/gui-context.xml",
				"cheques/gui/operacion/procesar/config/jms.xml",
				"cheques/gui/operacion/procesar/config/si_procesar-gui.xml",
				"cheques/gui/operacion/procesar/config/rechazos-data.xml",
				"cheques/gui/operacion/procesar/config/rechazos-service.xml" });
		jdbc = Entorno.jdbc(contexto);
		carga = (CargaRechazos) contexto.getBean("cargaRechazos");
	}

	@AfterClass
	public static void detener() throws Exception {
		Entorno.detener(contexto, "procesarRechazos");
	}

	@Before
	public void reponer() throws Exception {
		Entorno.reponer(contexto);
	}

	@Test
	public void respondeLaConsultaYCobraElConcepto() throws Exception {
		// Loaded as 09111000901, the reply is expected under 549111000901.
		carga.carga("09111000901", "C1", "SMS", "CH#20111111112");
		MapMessage respuesta = Entorno.pedido(contexto, "549111000901");
		assertEquals("servicio@nsc.localhost", respuesta.getString("email"));
		assertTrue(respuesta.getString("cuerpo"), respuesta.getString("cuerpo").startsWith("20111111112:PERSONA EJ...Rechazos:(2) "));
		// Gives the billing step time to write the balance before it is read.
		Thread.sleep(500);
		// An analytic reply costs 1.50: 100 - 1.50 = 98.5.
		assertEquals("analitica: 1.50", 98.5, jdbc.queryForObject("select saldo from cuentas where id = 901", Double.class), 0.001);
		assertTrue(((ProcesarRechazos) contexto.getBean("procesarRechazos")).getLista().contains("C1 - 549111000901"));
		String auditoria = new String(Files.readAllBytes(Paths.get("chequesingreso_audit.csv")));
		// The ingress audit line starts with the reply number, the request id and the original
		// text.
		assertTrue(auditoria, auditoria.contains("549111000901,C1,CH#20111111112,"));
		assertTrue(new String(Files.readAllBytes(Paths.get("chequescarga_audit.csv"))).contains("true,C1,09111000901,SMS,CH#20111111112"));

		// Several CUITs after CH# switch to the summary reply, where a CUIT with no rejections
		// shows OK (0):Casos.
		carga.carga("09111000901", "C2", "SMS", "CH# 20111111112 20222222223");
		assertTrue(Entorno.pedido(contexto, "549111000901").getString("cuerpo").contains("20222222223: OK (0):Casos"));
		Thread.sleep(500);
		// A summary reply costs 2.00 on top: 98.5 - 2.00 = 96.5.
		assertEquals("sintetica: 2.00", 96.5, jdbc.queryForObject("select saldo from cuentas where id = 901", Double.class), 0.001);
	}

	@Test
	public void celularDesconocidoOSinSaldo() throws Exception {
		carga.carga("09111000999", "C3", "SMS", "CH#20111111112");
		// An unknown number still gets a reply, Usuario No Valido, rather than being dropped.
		assertEquals("Usuario No Valido", Entorno.pedido(contexto, "549111000999").getString("cuerpo"));
		carga.carga("09111000903", "C4", "SMS", "CH#20111111112");
		// A number without usable balance gets this text, leading space included.
		assertEquals(" Problema con el Saldo para procesar Transaccion", Entorno.pedido(contexto, "549111000903").getString("cuerpo"));
	}
}
