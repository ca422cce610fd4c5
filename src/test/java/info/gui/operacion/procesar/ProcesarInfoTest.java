/*
 * Runs the info flow end to end: CargaInfo publishes a TAG#concepto query, and the reply is read
 * from the SMS request queue by destination. The test then checks the charge, the processed list
 * and both audit files. Data is restored before each test, and procesarInfo is stopped after the
 * class.
 */
package info.gui.operacion.procesar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import info.gui.operacion.procesar.servicio.CargaInfo;
import info.gui.operacion.procesar.servicio.ProcesarInfo;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import nsc.test.Entorno;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Info con los archivos de contexto de su Launcher: consulta publicada con CargaInfo,
 * respuesta en la cola de pedidos de SMS y concepto cobrado a la cuenta del tag.
 */
public class ProcesarInfoTest {

	private static ClassPathXmlApplicationContext contexto;
	private static JdbcTemplate jdbc;
	private static CargaInfo carga;

	@BeforeClass
	public static void iniciar() throws Exception {
		contexto = Entorno.iniciar(new String[] { "info/gui/operacion/procesar/config/sms/jms.xml",
				"info/gui/operacion/procesar/config/sms/planetasms-context.xml",
				"info/gui/operacion/procesar/config/sms/planetasms-data.xml",
				"info/gui/operacion/procesar/config/sms/planetasms-service.xml",
				"info/gui/config/gui-context.xml",
				"info/gui/operacion/procesar/config/jms.xml",
				"info/gui/operacion/procesar/config/info_procesar-gui.xml",
				"info/gui/operacion/procesar/config/info-data.xml",
				"info/gui/operacion/procesar/config/info-service.xml" });
		jdbc = Entorno.jdbc(contexto);
		carga = (CargaInfo) contexto.getBean("cargaInfo");
	}

	@AfterClass
	public static void detener() throws Exception {
		Entorno.detener(contexto, "procesarInfo");
	}

	@Before
	public void reponer() throws Exception {
		Entorno.reponer(contexto);
	}

	@Test
	public void respondeLaConsultaYCobraALaCuentaDelTag() throws Exception {
		// Lowercase tag and concept still match; the reply carries code 2222 and ends in two
		// spaces.
		carga.carga("09111000777", "I1", "SMS", "prueba#clinica");
		assertEquals("CLINICA PRUEBA:2222  ", Entorno.pedido(contexto, "549111000777").getString("cuerpo"));
		Thread.sleep(500);
		// The charge lands on account 901, the account behind the tag's cargo number, not on the
		// caller 549111000777: 100 - 1.0 = 99.
		assertEquals(99.0, jdbc.queryForObject("select saldo from cuentas where id = 901", Double.class), 0.001);
		assertTrue(((ProcesarInfo) contexto.getBean("procesarInfo")).getLista().contains("I1 - 549111000777"));
		assertTrue(new String(Files.readAllBytes(Paths.get("infoingreso_audit.csv"))).contains("549111000777,I1,prueba#clinica,"));
		// The load audit line keeps the same field order as the cheques load audit: flag, fecha,
		// id, tipo, datos.
		assertTrue(new String(Files.readAllBytes(Paths.get("infocarga_audit.csv"))).contains("true,I1,09111000777,SMS,prueba#clinica"));
	}

	@Test
	public void tagDesconocidoYConsultaSinNumeral() throws Exception {
		carga.carga("09111000777", "I2", "SMS", "NOEXISTE#CLINICA");
		// An unknown tag and a text without # get the same refusal.
		assertEquals("Servicio No Habilitado para la consulta que desea realizar", Entorno.pedido(contexto, "549111000777").getString("cuerpo"));
		carga.carga("09111000777", "I3", "SMS", "PRUEBA CLINICA");
		assertEquals("Servicio No Habilitado para la consulta que desea realizar", Entorno.pedido(contexto, "549111000777").getString("cuerpo"));
	}

	@Test
	public void cargasAlMismoTiempo() throws Exception {
		// Two carga calls run at once on the same bean, each asking for a different service under
		// the same tag.
		Thread otra = new Thread() {
			public void run() {
				carga.carga("09111000777", "I4", "SMS", "prueba#sin saldo");
			}
		};
		otra.start();
		carga.carga("09111000777", "I5", "SMS", "prueba#clinica");
		// Joining first ensures both loads were sent before any reply is read.
		otra.join();
		// A set, because the two replies may arrive in either order.
		Set cuerpos = new HashSet();
		cuerpos.add(Entorno.pedido(contexto, "549111000777").getString("cuerpo"));
		cuerpos.add(Entorno.pedido(contexto, "549111000777").getString("cuerpo"));
		assertEquals(new HashSet(Arrays.asList("CLINICA PRUEBA:2222  ", "FARMACIA SIN SALDO:3333  ")), cuerpos);
	}
}
