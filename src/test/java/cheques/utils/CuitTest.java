/*
 * Checks Cuit.verifica on valid numbers and on malformed input.
 */
package cheques.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CuitTest {

	private Cuit cuit = new Cuit();

	@Test
	public void verificaDigitoYForma() {
		assertTrue(cuit.verifica("20111111112"));
		assertTrue(cuit.verifica("30500010912"));
		// Only the last digit differs from 634; the computed digit is 2, so 3 fails.
		assertFalse("digito verificador errado", cuit.verifica("20111111113"));
		assertFalse("con guiones", cuit.verifica("20-11111111-2"));
		assertFalse("10 digitos", cuit.verifica("2011111111"));
		assertFalse("12 digitos", cuit.verifica("201111111120"));
		assertFalse("letras", cuit.verifica("2011111111A"));
		// The empty string fails the eleven-digit pattern before any arithmetic runs.
		assertFalse("vacio", cuit.verifica(""));
	}
}
