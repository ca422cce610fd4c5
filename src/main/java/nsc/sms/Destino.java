package nsc.sms;

/**
 * Destino: numero de celular al que se envia un SMS
 */
public class Destino {

	private String numero;

	/**
	 * The number is stored exactly as given.
	 */
	public Destino(String numero_p) {
		this.numero = numero_p;
	}

	public String getNumero() {
		return numero;
	}

}
