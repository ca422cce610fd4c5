/*
 * Answers lookups of ServiciosI records through the injected ServicioInfo. consultaSMS searches by
 * concept text and joins the matches into one SMS string, while cargoCuenta searches by tag and
 * returns the cargo of the first match.
 */
package info.servicios;

import info.model.domain.ServiciosI;
import info.utils.NSC_AuditCSV;
import info.utils.Tag;

import java.util.ArrayList;
import java.util.List;

public class OperatoriaInfo {
	protected ServicioInfo servicioInfo;
	protected Tag tag;
	protected NSC_AuditCSV auditoria;
	
	List aprocesar = new ArrayList();
	 Character causal; int largo; int motivo;
	 String tagvalidar;
	 String tag_p; int re_cantidad;double re_pesos;int pa_cantidad;double pa_pesos;
	 String rz;

	public OperatoriaInfo(){}
	
	public void setServicioInfo(ServicioInfo servicioInfo_p) {this.servicioInfo= servicioInfo_p;}
	public ServicioInfo getServicioInfo() {return servicioInfo;}
	
	public void setTag(Tag tag_p) {this.tag= tag_p;}
	public Tag getTag() {return tag;}
	
	public void setAuditoria(NSC_AuditCSV auditoria_p) {	this.auditoria = auditoria_p;}
	public NSC_AuditCSV getAuditoria() {return this.auditoria;}

	public String consultaSMS(String id_p, String tag_p){
		List lista = new ArrayList();
		
		lista=servicioInfo.servBusInfoxCONCEPTO(tag_p);
		
		return (conversorSMS(lista));
	}
	public String cargoCuenta(String tag){
		List lista = new ArrayList();
		
		lista=servicioInfo.servBusInfoxTAG(tag);
		// With no match, a fixed fallback code is returned in place of a cargo.
		if (lista.size() >0 ){
			return ((ServiciosI)lista.get(0)).getCargo();}
		else
			return ("999999");
	}
	
	public String conversorSMS(List lista_p){
		String salida = "";String paraSMS="";
		Integer i;
		
		// Each record becomes texto:codigo followed by two spaces; for example ("Luz","10") and
		// ("Gas","20") give "Luz:10  Gas:20  ", and an empty list gives "".
		for(i=0;i< lista_p.size();i++) {
			 
			 salida = ((ServiciosI)lista_p.get(i)).getTexto() + ":"
				 				+ ((ServiciosI)lista_p.get(i)).getCodigo()  + "  ";
			 paraSMS=paraSMS + salida;
			 
		}
		return paraSMS;
		
	}
}
