/*
 * Exercises ServicioCheques queries and OperatoriaCheques.consultaSMS straight from the test_conf
 * contexts, with no queues involved, checking both the data lookups and the exact SMS text for
 * analytic and summary replies.
 */
package cheques.servicios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Consultas de cheques rechazados (padron y rechazos) y armado de la respuesta SMS.
 * El contexto de test_conf carga los datos de prueba. CUIT 20111111112: dos rechazos, causal 1 impago y causal 2 pagado; 20222222223 sin rechazos.
 */
public class ServicioChequesTest {

	private static final long CUIT = 20111111112L;
	private static ClassPathXmlApplicationContext contexto;
	private static ServicioCheques servicio;
	private static OperatoriaCheques operatoria;

	@BeforeClass
	public static void contexto() {
		contexto = new ClassPathXmlApplicationContext(new String[] {"cheques/model/DAO/test_conf/rechazos-data.xml",
				"cheques/model/DAO/test_conf/rechazos-service.xml"});
		servicio = (ServicioCheques) contexto.getBean("servicioCheques");
		operatoria = (OperatoriaCheques) contexto.getBean("operatoriaCheques");
	}

	@AfterClass
	public static void cerrar() {
		contexto.close();
	}

	@Test
	public void consultaRechazos() {
		assertEquals("PERSONA EJEMPLO", servicio.servBuscarPersonaxCuit(CUIT).getDenominacion());
		assertEquals(2, servicio.servBusChequesxCuit(CUIT).size());
		assertEquals(1, servicio.servBusChequesxCuitCondicion(CUIT, 1).size());
		// An empty result is null rather than an empty list; the same holds at 596.
		assertNull("sin rechazos de esa causal", servicio.servBusChequesxCuitCondicion(CUIT, 3));
		// The paid list holds cheque 90002 (causal 2) and the unpaid list holds 90001 (causal 1).
		assertEquals(90002L, ((cheques.model.domain.Rechazos) servicio.servBusChequesPagxCuit(CUIT).get(0)).getCheque());
		assertEquals(90001L, ((cheques.model.domain.Rechazos) servicio.servBusChequesImpxCuit(CUIT).get(0)).getCheque());
		assertNull(servicio.servBusChequesxCuit(20222222223L));
		List eliminados = servicio.servEliminarRechazos(123456789L);
		// A missing id yields a list whose first entry is N.Existe instead of an exception.
		assertEquals("N.Existe", eliminados.get(0));
	}

	@Test
	public void respuestaAnaliticaPorCausal() {
		String todos = operatoria.consultaSMS("549111000901", "CH#20111111112");
		assertTrue(todos, todos.startsWith("20111111112:PERSONA EJ...Rechazos:(2) "));
		assertTrue(todos, todos.contains(" Pagos:(1) "));
		assertTrue(todos, todos.endsWith(" Fuente: BCRA"));
		String validar = operatoria.consultaSMS("549111000901", "chv 20111111112");
		// The letter after CH, in either case, limits the reply to that causal: V leaves one
		// rejection and no payments.
		assertTrue("solo la causal V: " + validar, validar.startsWith("20111111112:PERSONA EJ...Rechazos:(1) "));
		assertTrue(validar, validar.contains(" Pagos:(0) "));
		// A letter that names no causal falls back to all of them.
		assertEquals("otra letra: todas las causales", todos, operatoria.consultaSMS("549111000901", "CHX 20111111112"));
		// A CUIT without rejections gets this fixed text even with a causal letter.
		assertEquals("20222222223: Ok Sin Rechazos  Fuente: BCRA", operatoria.consultaSMS("549111000901", "CHV 20222222223"));
	}

	@Test
	public void respuestaSinteticaYObservados() {
		// Summary entries are joined by * ; 20111111113, which Cuit.verifica rejects, is listed
		// under Observados instead of being queried.
		String varios = operatoria.consultaSMS("549111000901", "CH# 20111111112 20222222223 20111111113");
		assertEquals("20111111112: PERSONA EJ (2):Casos * 20222222223: OK (0):Casos * Observados: 20111111113* Fuente:BCRA", varios);
	}
}
