/*
 * Queues an outgoing SMS by building a Salidas record with today's date and saving it through
 * TablasServicio, reporting success in a map with keys estado and mensaje. The service must be set
 * with setTablasServicio first.
 */
package nsc.sms.apps;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import nsc.sms.model.domain.Salidas;
import nsc.sms.servicios.TablasServicio;

public  class SMSApp  {
	
	protected TablasServicio tablasServicio;
	protected float nati_fee;
	protected float intl_fee;
	
	public Map armarSalida(String prio, String destino,String cuerpo){
		Map valMap = new HashMap();
		Salidas sal = new Salidas();
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String fecha_str = sdf.format(GregorianCalendar.getInstance().getTime());
		
		try {
			Date fecha =  sdf.parse(fecha_str);
			// Newline, backspace, form feed and carriage return become spaces and the ends are
			// trimmed, so "Hola\nmundo\r" is stored as "Hola mundo".
			String cuerpo1=cuerpo.replace('\n',' ');
			cuerpo1=cuerpo1.replace('\b',' ');
			cuerpo1=cuerpo1.replace('\f',' ');
			cuerpo1=cuerpo1.replace('\r',' ');
			sal = new Salidas(	destino,cuerpo1.trim(),fecha,"",'8',1L,0L,3306L,3306L,null,"",prio,0L,"*",'U');	
		}catch(Exception ex){
			System.out.println("Error en armarSalida"+ex);
		}
		if (tablasServicio.servGrabarSalidas(sal)) {
			valMap.put("estado", new Boolean(true));
			valMap.put("mensaje","");
			return valMap;
		}else{
			valMap.put("estado", new Boolean(false));
			valMap.put("mensaje","Error en la grabación");
			System.out.println("No se grabó");
			return valMap;
		}
			
			
	}
	
	/**
	 * @param tablasServicio_p the tablasServicio to set
	 */
	public void setTablasServicio(TablasServicio tablasServicio_p) {
		this.tablasServicio = tablasServicio_p;
	}
	/**
	 * @return the tablasServicio
	 */
	public TablasServicio getTablasServicio() {
		return this.tablasServicio;
	}
	
	
}
