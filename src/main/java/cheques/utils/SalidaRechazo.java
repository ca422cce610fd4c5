/*
 * Holds one CUIT query result and offers only getters, so its values are fixed by whichever
 * constructor built it. The short form serves a summary reply, and the long form adds amounts,
 * counts and last dates of rejections and payments.
 */
package cheques.utils;

/**
 * SalidaRechazo: resultado de la consulta de una CUIT para armar el SMS.
 */
public class SalidaRechazo {

	private String celular;
	private long cuit;
	private String id_persona;
	private double rechazos_pesos;
	private int rechazos_cantidad;
	/**
	 * Dates are kept as the strings given; no parsing or format check happens here.
	 */
	private String fultimorechazo;
	private double pagos_pesos;
	private int pagos_cantidad;
	private String fultimopago;

	/**
	 * Leaves every field at its default: null strings and zero numbers.
	 */
	public SalidaRechazo() {
	}

	// Consulta sintetica: solo la cantidad de rechazos
	public SalidaRechazo(String celular_p, long cuit_p, String id_persona_p, int rechazos_cantidad_p) {
		// Amounts, payment count and both dates are not set here, so their getters return 0.0, 0
		// or null for a summary result.
		this.celular = celular_p;
		this.cuit = cuit_p;
		this.id_persona = id_persona_p;
		this.rechazos_cantidad = rechazos_cantidad_p;
	}

	// Consulta analitica: rechazos y pagos
	public SalidaRechazo(String celular_p, long cuit_p, String id_persona_p, double rechazos_pesos_p,
			int rechazos_cantidad_p, String fultimorechazo_p, double pagos_pesos_p, int pagos_cantidad_p,
			String fultimopago_p) {
		this.celular = celular_p;
		this.cuit = cuit_p;
		this.id_persona = id_persona_p;
		this.rechazos_pesos = rechazos_pesos_p;
		this.rechazos_cantidad = rechazos_cantidad_p;
		this.fultimorechazo = fultimorechazo_p;
		this.pagos_pesos = pagos_pesos_p;
		this.pagos_cantidad = pagos_cantidad_p;
		this.fultimopago = fultimopago_p;
	}

	public long getCuit() {
		return cuit;
	}
	public String getId_persona() {
		return id_persona;
	}
	public double getRechazos_pesos() {
		return rechazos_pesos;
	}
	public int getRechazos_cantidad() {
		return rechazos_cantidad;
	}
	public String getFultimorechazo() {
		return fultimorechazo;
	}
	public double getPagos_pesos() {
		return pagos_pesos;
	}
	public int getPagos_cantidad() {
		return pagos_cantidad;
	}
	public String getFultimopago() {
		return fultimopago;
	}
}
