/*
 * Checks FacturacionApp billing rules and a few table services against the database, with
 * Entorno.reponer before each test so both balances of account 901 start at 100. A charge debits
 * the package row in cargas and the account row in cuentas by the same amount, which is why most
 * tests read both. Billing tests call verificarSaldo or verificarSaldoxTE before facturar or
 * facturarServicios.
 */
package nsc.sms.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import nsc.sms.model.domain.Salidas;
import nsc.sms.servicios.TablasServicio;
import nsc.test.Entorno;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Reglas de facturacion sobre MariaDB, con los beans como los arman los programas.
 */
public class FacturacionAppTest {

	private static ClassPathXmlApplicationContext contexto;
	private static FacturacionApp facturacion;
	private static JdbcTemplate jdbc;

	@BeforeClass
	public static void contexto() throws Exception {
		contexto = Entorno.datos();
		facturacion = (FacturacionApp) contexto.getBean("facturacionApp");
		jdbc = Entorno.jdbc(contexto);
	}

	@AfterClass
	public static void cerrar() {
		contexto.close();
	}

	@Before
	public void reponer() throws Exception {
		Entorno.reponer(contexto);
	}

	private double saldoCarga() {
		return jdbc.queryForObject("select saldo from cargas where id = 901", Double.class);
	}

	private double saldoCuenta() {
		return jdbc.queryForObject("select saldo from cuentas where id = 901", Double.class);
	}

	@Test
	public void validaSoloUsuariosHabilitados() {
		// Validation by e-mail and by phone both reject disabled and unknown users.
		assertTrue(facturacion.validarUsuario("prueba@nsc.localhost"));
		assertFalse("deshabilitado", facturacion.validarUsuario("baja@nsc.localhost"));
		assertFalse("desconocido", facturacion.validarUsuario("nadie@nsc.localhost"));
		assertTrue(facturacion.validarUsuarioxTE("549111000901"));
		assertFalse("deshabilitado", facturacion.validarUsuarioxTE("549111000904"));
		assertFalse("desconocido", facturacion.validarUsuarioxTE("549111000000"));
	}

	@Test
	public void verificaSaldoYVigencia() {
		// A zero balance and an expired package each fail the check.
		assertTrue(facturacion.verificarSaldo("prueba@nsc.localhost"));
		assertFalse("sin saldo", facturacion.verificarSaldo("sinsaldo@nsc.localhost"));
		assertFalse("vencida", facturacion.verificarSaldo("vencido@nsc.localhost"));
		assertTrue(facturacion.verificarSaldoxTE("549111000901"));
		assertFalse("sin saldo", facturacion.verificarSaldoxTE("549111000903"));
		assertFalse("vencida", facturacion.verificarSaldoxTE("549111000902"));
	}

	@Test
	public void facturaPorSegmentosDe160() {
		facturacion.verificarSaldo("prueba@nsc.localhost");
		// 161 characters need two 160-character segments at 1.0 each: uso 2.0, and 100 - 2 = 98.
		Map nacional = facturacion.facturar("prueba@nsc.localhost", "549119990001", 161);
		assertEquals(Boolean.TRUE, nacional.get("estado"));
		assertEquals(2.0, (Double) nacional.get("uso"), 0.001);
		assertEquals(98.0, saldoCarga(), 0.001);
		assertEquals(98.0, saldoCuenta(), 0.001);
		// For this international number, one 160-character segment costs 3.0, so 98 - 3 = 95.
		Map internacional = facturacion.facturar("prueba@nsc.localhost", "0034911234567", 160);
		assertEquals("tarifa internacional", 3.0, (Double) internacional.get("uso"), 0.001);
		assertEquals(95.0, saldoCuenta(), 0.001);
	}

	@Test
	public void cambiaElEstadoDelPaquete() {
		facturacion.verificarSaldo("prueba@nsc.localhost");
		jdbc.update("update cargas set saldo = 1 where id = 901");
		// A balance of 1 minus a 1.0 charge leaves 0, and the package becomes C.
		assertEquals(Boolean.TRUE, facturacion.facturar("prueba@nsc.localhost", "549119990001", 10).get("estado"));
		assertEquals("C", jdbc.queryForObject("select estado from cargas where id = 901", String.class));
		jdbc.update("update cargas set saldo = 1.5, estado = 'V' where id = 901");
		// From 1.5 the charge leaves 0.5, and the status becomes P.
		facturacion.facturar("prueba@nsc.localhost", "549119990001", 10);
		assertEquals("P", jdbc.queryForObject("select estado from cargas where id = 901", String.class));
		jdbc.update("update cargas set saldo = 0.5, estado = 'V' where id = 901");
		// 0.5 cannot cover 1.0: estado is FALSE with Saldo insuficiente, and the balance stays
		// 0.5.
		Map corto = facturacion.facturar("prueba@nsc.localhost", "549119990001", 10);
		assertEquals(Boolean.FALSE, corto.get("estado"));
		assertEquals("Saldo insuficiente", corto.get("mensaje"));
		assertEquals(0.5, saldoCarga(), 0.001);
	}

	@Test
	public void facturaServiciosYActualizaSaldo() {
		facturacion.verificarSaldoxTE("549111000901");
		// A service charge of 2 takes both balances from 100 to 98.
		Map servicio = facturacion.facturarServicios("prueba@nsc.localhost", "549111000901", 2);
		assertEquals(Boolean.TRUE, servicio.get("estado"));
		assertEquals(98.0, saldoCarga(), 0.001);
		assertEquals(98.0, saldoCuenta(), 0.001);
		// actualizarSaldo sets the balance to 50 rather than adding to it, since 98 becomes 50.
		assertTrue(facturacion.actualizarSaldo("prueba@nsc.localhost", 50));
		assertEquals(50.0, saldoCuenta(), 0.001);
		// A negative value is refused and leaves the balance unchanged.
		assertFalse("saldo negativo", facturacion.actualizarSaldo("prueba@nsc.localhost", -1));
		assertEquals(50.0, saldoCuenta(), 0.001);
	}

	@Test
	public void listaLosUsuariosDeLaCuenta() {
		UsuarioApp usuarios = (UsuarioApp) contexto.getBean("usuarioApp");
		// Account 901 has two users in the test data.
		assertEquals(2, usuarios.listaUsuarios(901).size());
	}

	@Test
	public void buscaSalidasPorDestinatario() {
		SMSApp sms = (SMSApp) contexto.getBean("smsApp");
		// The newline in the text is stored as a space, as the lookup below shows.
		assertEquals(Boolean.TRUE, sms.armarSalida("N", "549119990009", "linea uno\nlinea dos").get("estado"));
		TablasServicio tablas = (TablasServicio) contexto.getBean("tablasServicio");
		List salidas = tablas.servBuscarSalidasxRecipient("549119990009");
		assertEquals(1, salidas.size());
		assertEquals("linea uno linea dos", ((Salidas) salidas.get(0)).getText());
		// A recipient with no rows yields null, not an empty list.
		assertNull(tablas.servBuscarSalidasxRecipient("549119990000"));
	}

	@Test
	public void eliminaUnaCuenta() {
		TablasServicio tablas = (TablasServicio) contexto.getBean("tablasServicio");
		// replace into makes the setup work whether or not row 905 already exists.
		jdbc.update("replace into cuentas (id, razonsocial, saldo) values (905, 'Baja', 0)");
		// Deletion reports true, and the count confirms the row is gone.
		assertTrue(tablas.servEliminarCuentas(905));
		assertEquals(0, jdbc.queryForObject("select count(*) from cuentas where id = 905", Integer.class).intValue());
	}
}
