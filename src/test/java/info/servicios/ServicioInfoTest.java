/*
 * Queries ServicioInfo directly against the info data context, by tag and by concept.
 */
package info.servicios;

import static org.junit.Assert.assertEquals;

import info.model.domain.ServiciosI;
import nsc.test.Entorno;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Consultas de ServiciosI por tag y por concepto, sobre MariaDB.
 */
public class ServicioInfoTest {

	private static ClassPathXmlApplicationContext contexto;

	@BeforeClass
	public static void contexto() throws Exception {
		contexto = Entorno.datos("info/gui/operacion/procesar/config/info-data.xml", "info/gui/operacion/procesar/config/info-service.xml");
	}

	@AfterClass
	public static void cerrar() {
		contexto.close();
	}

	@Test
	public void buscaPorTagYPorConcepto() {
		ServicioInfo servicio = (ServicioInfo) contexto.getBean("servicioInfo");
		// Tag PRUEBA has two services, which is why prueba#clinica and prueba#sin saldo both
		// resolve in ProcesarInfoTest.
		assertEquals(2, servicio.servBusInfoxTAG("PRUEBA").size());
		assertEquals("549111000901", ((ServiciosI) servicio.servBusInfoxTAG("PRUEBA").get(0)).getCargo());
		// An unknown tag returns an empty list, unlike the cheques service, which returns null.
		assertEquals(0, servicio.servBusInfoxTAG("NOEXISTE").size());
		assertEquals(2, servicio.servBusInfoxCONCEPTO("PRUEBA").size());
		// A partial concept still finds the row, whose codigo 2222 is what ProcesarInfoTest sees
		// in the reply.
		assertEquals("2222", ((ServiciosI) servicio.servBusInfoxCONCEPTO("CLINICA PRU").get(0)).getCodigo());
	}
}
