/*
 * Checks how ArmarDestinos parses destinations from a file body and from a subject, and the mail
 * sent to the requester when a number is rejected.
 */
package nsc.sms.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import nsc.sms.Destino;
import nsc.test.Entorno;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Destinos de un pedido de SMS: del archivo adjunto, del subject, y el aviso de un numero invalido.
 */
public class ArmarDestinosTest {

	private static ClassPathXmlApplicationContext contexto;
	private static ArmarDestinos destinos;

	@BeforeClass
	public static void contexto() throws Exception {
		// Started so the notice from verificarDestino has somewhere to go.
		Entorno.correo();
		contexto = Entorno.datos();
		destinos = (ArmarDestinos) contexto.getBean("armardestinos");
	}

	@AfterClass
	public static void cerrar() {
		contexto.close();
	}

	/**
	 * Brackets each number so stray spaces or empty entries would show in the compared string.
	 */
	private static String numeros(List lista) {
		String numeros = "";
		for (int i = 0; i < lista.size(); i++) {
			numeros = numeros + "[" + ((Destino) lista.get(i)).getNumero() + "]";
		}
		return numeros;
	}

	@Test
	public void armaDestinos() {
		// CRLF and LF both split lines; the trailing space and the final newline leave no extra
		// entry.
		assertEquals("[111][222][333]", numeros(destinos.armoFromArchivo("111\r\n222\r\n333 ".getBytes())));
		assertEquals("[111][222]", numeros(destinos.armoFromArchivo("111\n222\n".getBytes())));
		assertEquals("[111][222]", numeros(destinos.armoFromSubject("111, 222")));
	}

	@Test
	public void numeroInvalidoAvisaAlSolicitante() throws Exception {
		Entorno.correo().purgeEmailFromAllMailboxes();
		// Surrounding spaces are accepted; the hyphen makes the second number invalid and triggers
		// the mail.
		assertTrue(destinos.verificarDestino(" 5491155550000 ", "prueba@nsc.localhost"));
		assertFalse(destinos.verificarDestino("54911-5555", "prueba@nsc.localhost"));
		assertTrue(Entorno.mailA("prueba@nsc.localhost").contains(" : 54911-5555"));
	}
}
