/*
 * Checks that a string is exactly eleven digits and that its last digit equals the weighted mod-11
 * check digit of the first ten.
 */
package cheques.utils;

/**
 * Cuit: valida el digito verificador de una CUIT de 11 digitos.
 */
public class Cuit {

	private static final int[] PESOS = {5, 4, 3, 2, 7, 6, 5, 4, 3, 2};

	public boolean verifica(String cuit_p) {
		if (cuit_p == null || !cuit_p.matches("\\d{11}")) {
			return false;
		}
		int suma = 0;
		for (int i = 0; i < PESOS.length; i++) {
			suma = suma + (cuit_p.charAt(i) - '0') * PESOS[i];
		}
		// For 20111111112 the weighted sum is 42, 42 % 11 = 9, and 11 - 9 = 2, which matches the
		// last digit.
		int digito = 11 - (suma % 11);
		if (digito == 11) {
			digito = 0;
		} else if (digito == 10) {
			digito = 9;
		}
		return digito == cuit_p.charAt(10) - '0';
	}
}
