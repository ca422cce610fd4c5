package nsc.utils;

import java.util.List;

/**
 * NSC_Error: error de una operacion, juntado en una lista
 * para avisar por mail al que pidio el envio.
 */
public class NSC_Error {

	private String operacion;
	private String numero;
	private String fecha;
	private String mensaje;

	public NSC_Error() {
	}

	public NSC_Error(String operacion_p, String numero_p, String fecha_p, String mensaje_p) {
		this.operacion = operacion_p;
		this.numero = numero_p;
		this.fecha = fecha_p;
		this.mensaje = mensaje_p;
	}

	/**
	 * Builds one line per element as operacion : fecha : numero : mensaje, with fecha before
	 * numero. The fields of this instance are not used. An empty list gives only the header, and
	 * an element that is not an NSC_Error throws ClassCastException.
	 */
	public String ver(List errores_p) {
		String texto = "Notificación Errores \n";
		for (int i = 0; i < errores_p.size(); i++) {
			NSC_Error error = (NSC_Error) errores_p.get(i);
			texto = texto + error.operacion + " : " + error.fecha + " : " + error.numero + " : " + error.mensaje + "\n";
		}
		return texto;
	}
}
