/*
 * Answers an SMS-style query about rejected cheques. consultaSMS reads a causal letter and a list
 * of CUIT tokens, and checks each token with the injected Cuit validator. It fetches the rejection
 * lists through ServicioCheques and turns each list into a SalidaRechazo via salidaSMS.
 * conversorSMS and devolucion then join those results into one reply text. The Cuit and
 * ServicioCheques collaborators must be set through the setters before consultaSMS is called, and
 * per-call working values such as causal, largo, motivo and the totals live in instance fields
 * rather than locals.
 */
package cheques.servicios;

import cheques.model.domain.Padron;
import cheques.model.domain.Rechazos;
import cheques.utils.Cuit;
import info.utils.NSC_AuditCSV;
import cheques.utils.SalidaRechazo;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

public class OperatoriaCheques {

	protected ServicioCheques servicioCheques;

	protected Cuit cuit;
	protected NSC_AuditCSV auditoria;

	List aprocesar = new ArrayList();
	Character causal;
	int largo;
	int motivo;

	String cuitavalidar;
	String causal_p;
	String cuit_p;
	
	int re_cantidad;
	double re_pesos;
	int pa_cantidad;
	double pa_pesos;
	String rz; //Razon social
	
	public OperatoriaCheques() {

	}
	
	public void setServicioCheques(ServicioCheques servicioCheques_p) {
		servicioCheques = servicioCheques_p;
	}

	public ServicioCheques getServicioCheques() {
		return servicioCheques;
	}

	public void setCuit(Cuit cuit_p) {
		cuit = cuit_p;
	}

	public Cuit getCuit() {
		return cuit;
	}

	public void setAuditoria(NSC_AuditCSV auditoria_p) {
		auditoria = auditoria_p;
	}

	public NSC_AuditCSV getAuditoria() {
		return auditoria;
	}

	// Lectura y digitacion de los datos

	// *V nn-nnnnnnn-n nn-nnnnnnn-n nn-nnnnnnn-n nn-nnnnnnn-n * V para validar o * F para formalizar

	public String consultaSMS(String id_p, String cuits_p) {
		List lista = new ArrayList();
		List obser = new ArrayList();
		List resul = new ArrayList();
		String tipo = "";
		// The character at index 2, uppercased, selects the condition, so the input must have at
		// least three characters or charAt throws; F, V and R map to conditions 2, 1 and 3 for the
		// service, and anything else gives 0 (no condition) with a cut-off of 122 instead of 123.
		causal = cuits_p.toUpperCase().charAt(2);
		switch (causal) {
		case 'F':
			motivo = 2;
			largo = 123;
			break;
		case 'V':
			motivo = 1;
			largo = 123;
			break;
		case 'R':
			motivo = 3;
			largo = 123;
			break;
			
		case '#':
		default:
			motivo = 0;
			largo = 122;
			break;
		}
	
		// Caps the cut-off at the input length so substring cannot overrun: a 50-character 'V'
		// query uses largo 50, while a 200-character one keeps 123 and ignores the tail.
		if (cuits_p.length()<122 || cuits_p.length()<largo) {
			largo = cuits_p.length();
		}
		
		if (causal.equals("#")) {
			cuits_p = cuits_p.substring(2,largo);
		} else {
			cuits_p = cuits_p.substring(3,largo);
		}
		// Tokens are split on whitespace; valid CUITs go to lista, and the rest go to obser, which
		// is reported back as observed.
		StringTokenizer st = new StringTokenizer(cuits_p);
		while (st.hasMoreTokens()) {
			cuitavalidar = st.nextToken();
			if (cuit.verifica(cuitavalidar.trim())) {
				lista.add(cuitavalidar.trim());
			} else {
				obser.add(cuitavalidar.trim());
			}
		}
		for (int i = 0; i < lista.size(); i++) {
			String cuit_a = lista.get(i).toString();
			// With no condition the reply is a summary (S) when there are several valid CUITs, or
			// one valid plus observed ones, and otherwise a detailed one (A); with a condition,
			// only several valid CUITs give S. The choice does not depend on i, so every entry
			// gets the same tipo.
			if (motivo==0) {
				if ((lista.size() > 1) || ((lista.size() == 1) && (obser.size() > 0))) {
					tipo = "S";
					resul.add(salidaSMS(servicioCheques.servBusChequesxCuit(Long.parseLong(cuit_a)), id_p, tipo, cuit_a));
				} else {
					tipo = "A";
					resul.add(salidaSMS(servicioCheques.servBusChequesxCuit(Long.parseLong(cuit_a)), id_p, tipo, cuit_a));
				}
			} else if (lista.size() > 1) {
				tipo = "S";
				resul.add(salidaSMS(servicioCheques.servBusChequesxCuitCondicion(Long.parseLong(cuit_a), motivo), id_p, tipo, cuit_a));
			} else {
				tipo = "A";
				resul.add(salidaSMS(servicioCheques.servBusChequesxCuitCondicion(Long.parseLong(cuit_a), motivo), id_p, tipo, cuit_a));
			}
		}
		// If no token was valid, tipo stays empty and conversorSMS takes its detailed branch over
		// an empty list, so only the observed part and source tag are returned.
		return conversorSMS(resul, tipo, obser);
	}

	public SalidaRechazo salidaSMS(List aprocesar_p, String id_p, String tipo_p, String cuit_p) {
		
		// A null list from the service means no rejections and yields an OK entry with count 0.
		if ( aprocesar_p != null ) {
			// The name comes from the first rejection's CUIT, so a non-null list must not be
			// empty; a null lookup result fails instanceof and gives '-'.
			Padron persona = servicioCheques.servBuscarPersonaxCuit(((Rechazos)aprocesar_p.get(0)).getCuitrechazos());
			if (persona instanceof Padron) {
				rz = persona.getDenominacion();
			} else {
				rz = "-";
			}
			
			if (tipo_p.equals("S")) {
				SalidaRechazo salida = new SalidaRechazo(id_p, Long.parseLong(cuit_p), rz, aprocesar_p.size());
				return salida;
			} else {
				// Totals are instance fields, reset here for each detailed entry.
				re_cantidad = 0;
				re_pesos = 0;
				pa_cantidad = 0;
				pa_pesos = 0;
				// Both latest-date trackers start at epoch 0 and only move forward through
				// after(), so they end as the newest rejection date and the newest payment date.
				Date fur_rechazos = new Date();
				fur_rechazos.setTime(0);
				Date fup_rechazos = new Date();
				fup_rechazos.setTime(0);
				Rechazos rechazo = new Rechazos();
				for (int i = 0; i < aprocesar_p.size(); i++) {

					rechazo = (Rechazos)aprocesar_p.get(i);
					if (rechazo.getRechazo() != null) {
						if (rechazo.getRechazo().after(fur_rechazos)) {
							fur_rechazos = rechazo.getRechazo();
						}
					}
					// A non-null levanta date counts the cheque as paid; every cheque also counts
					// toward the rejection totals, so paid ones appear in both.
					if (rechazo.getLevanta() != null) {
						pa_pesos = pa_pesos + rechazo.getMonto();
						pa_cantidad = pa_cantidad + 1;
						if (rechazo.getLevanta().after(fup_rechazos)) {
							fup_rechazos = rechazo.getLevanta();
						}
					}
					re_pesos = re_pesos + rechazo.getMonto();
					re_cantidad = re_cantidad + 1;
				}

				String fup = "";
				// Sin pagos: la fecha quedo en el valor inicial
				if (fup_rechazos.getTime() == 0L) {
					// Ten spaces keep the payment-date slot filled when nothing was paid.
					fup = "          ";
				} else {
					fup = fup_rechazos.toString();
				}
				String fur = fur_rechazos.toString();

				SalidaRechazo salida = new SalidaRechazo(id_p, Long.parseLong(cuit_p), rz, re_pesos, re_cantidad, fur, pa_pesos, pa_cantidad, fup);
				return salida;
			}
		} else {
			SalidaRechazo salida = new SalidaRechazo(id_p, Long.parseLong(cuit_p), "OK", 0);
			return salida;
		}
	}

	public String conversorSMS(List lista_p, String tipo_p, List obser_p) {
		String paraSMS = "";
		SalidaRechazo salida = new SalidaRechazo();
		String nombre = "";
		int endIndex = 0;

		if (tipo_p.equals("S")) {
			for (int i = 0; i < lista_p.size(); i++) {
				salida = (SalidaRechazo) lista_p.get(i);
				// Names are cut to at most 10 characters, e.g. 'ABCDEFGHIJKL' becomes
				// 'ABCDEFGHIJ'.
				if (salida.getId_persona().length() >= 10) {
					endIndex = 10;
				} else {
					endIndex = salida.getId_persona().length();
				}
				nombre = salida.getId_persona().substring(0, endIndex);
				paraSMS = paraSMS + salida.getCuit() + ": " + nombre + " (" + salida.getRechazos_cantidad() + "):Casos * ";
			}
			return devolucion (paraSMS,obser_p);
		} else {
			// Amounts use the default-locale number format with at least two decimals.
			NumberFormat nf_re = NumberFormat.getInstance();
			nf_re.setMinimumFractionDigits(2);
			NumberFormat nf_pa = NumberFormat.getInstance();
			nf_pa.setMinimumFractionDigits(2);
			for (int i = 0; i < lista_p.size(); i++) {
				salida = (SalidaRechazo) lista_p.get(i);
				if (salida.getId_persona().length() >= 10) {
					endIndex = 10;
				} else {
					endIndex = salida.getId_persona().length();
				}
				nombre = salida.getId_persona().substring(0, endIndex);
				// An entry whose getId_persona is 'OK' prints as having no rejections; others
				// print counts, amounts and last dates.
				if (salida.getId_persona().equals("OK")) {
					paraSMS = paraSMS + salida.getCuit() + ": Ok Sin Rechazos ";
				} else {
					paraSMS = paraSMS + salida.getCuit() + ":" + nombre + "..." + "Rechazos:(" + salida.getRechazos_cantidad() + ")" + " "
							+ nf_re.format(salida.getRechazos_pesos()) + " " + salida.getFultimorechazo() + " Pagos:(" + salida.getPagos_cantidad()
							+ ")" + " " + nf_pa.format(salida.getPagos_pesos()) + " " + salida.getFultimopago();
				}
			}
			return devolucion (paraSMS,obser_p);
		}
	}

	/**
	 * Appends the observed tokens, each followed by '*', plus a source tag: observed [a, b] gives
	 * '...Observados: a*b* Fuente:BCRA', while with none only ' Fuente: BCRA' is added.
	 */
	public String devolucion (String contenidosms_p, List obser_p) {
		String cuits_observados = "Observados: ";
	
		for (int i = 0; i < obser_p.size();i++) {
			cuits_observados = cuits_observados + obser_p.get(i).toString()+"*";
		}
		if (obser_p.size()>0) {
			return contenidosms_p + cuits_observados + " Fuente:BCRA";
		} else {
			return contenidosms_p + " Fuente: BCRA";
		}
	}

}
