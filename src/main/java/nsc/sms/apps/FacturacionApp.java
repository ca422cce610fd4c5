/*
 * Checks users and prepaid balances through TablasServicio, and charges SMS sends or service fees
 * against an account's valid ("V") load packages. verificarSaldo or verificarSaldoxTE stores
 * today's date at midnight in the shared fecha field, and facturar and facturarServicios compare
 * package expiry against it, so one of those checks must run first on the same instance. Charging
 * debits the first package that covers the cost and has not expired, saves it, then lowers the
 * account balance by the same amount. Results come back as a map with keys estado, mensaje, idpaq,
 * uso and saldo.
 */
package nsc.sms.apps;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nsc.sms.model.domain.Cargas;
import nsc.sms.model.domain.Cfacturacion;
import nsc.sms.model.domain.Cuentas;
import nsc.sms.model.domain.Usuarios;
import nsc.sms.servicios.TablasServicio;

public  class FacturacionApp  {
	
	protected TablasServicio tablasServicio;
	/**
	 * Per-message fee multipliers: facturar uses intl_fee for numbers starting with "00" and
	 * nati_fee otherwise.
	 */
	protected float nati_fee;
	protected float intl_fee;
	
	/**
	 * Today at midnight, set only by the two saldo checks and read by both billing methods; it
	 * stays null until a check has run.
	 */
	Date fecha;
	
	/**
	 * True when the email lookup finds at least one user.
	 */
	public boolean validarUsuario(String email){
		List usuarios = tablasServicio.servBuscarUsuariosxEmail(email);
		if (usuarios.size() > 0){
			return true;
		}else {
			return false;
		}
	}
	public boolean validarUsuarioxTE(String nro_p){
		List usuarios = tablasServicio.servBuscarUsuariosxTE(nro_p);
		if (usuarios.size() > 0){
			return true;
		}else {
			return false;
		}
	}
	public boolean verificarSaldo(String email){
		List usuarios = tablasServicio.servBuscarUsuariosxEmail(email);
		// Formatting now as yyyy-MM-dd and parsing it back drops the time of day, so an expiry
		// stored as today's date passes the equals test. Any exception, including get(0) on an
		// empty user list, makes this return false.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String fecha_str = sdf.format(GregorianCalendar.getInstance().getTime());
		
		try {
			fecha =  sdf.parse(fecha_str);
			if(((Usuarios)usuarios.get(0)).getIdcuenta().getSaldo() > 0 
				&& (((Usuarios)usuarios.get(0)).getIdcuenta().getFvigencia().after(fecha) 
					|| (((Usuarios)usuarios.get(0)).getIdcuenta().getFvigencia().equals(fecha)))){
				return true;
			}else {
				return false;
			}
		}catch(Exception ex){
			System.out.println("Error en verificarSaldo"+ex);
			return false;
		}
	}
	/**
	 * Same check as verificarSaldo, but finds the user by phone number.
	 */
	public boolean verificarSaldoxTE(String celular){
		List usuarios = tablasServicio.servBuscarUsuariosxTE(celular);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String fecha_str = sdf.format(GregorianCalendar.getInstance().getTime());
		
		try {
			fecha =  sdf.parse(fecha_str);
			if(((Usuarios)usuarios.get(0)).getIdcuenta().getSaldo() > 0 
				&& (((Usuarios)usuarios.get(0)).getIdcuenta().getFvigencia().after(fecha) 
					|| (((Usuarios)usuarios.get(0)).getIdcuenta().getFvigencia().equals(fecha)))){
				return true;
			}else {
				return false;
			}
		}catch(Exception ex){
			System.out.println("Error en verificarSaldo"+ex);
			return false;
		}
	}
	
	/**
	 * Returns the first user found; an empty lookup throws IndexOutOfBoundsException from get(0).
	 */
	public Usuarios retornarUsuario(String email){
		Usuarios usuarios=(Usuarios)tablasServicio.servBuscarUsuariosxEmail(email).get(0);
		return usuarios;
	}
	public Usuarios retornarUsuarioxTE(String celular){
		Usuarios usuarios=(Usuarios)tablasServicio.servBuscarUsuariosxTE(celular).get(0);
		return usuarios;
	}
	
	public Map facturar(String email, String celular, long mensaje_lon){
		
		Map valMap = new HashMap();
		List packvig=new ArrayList();
		Cuentas cuen;
		Cargas cargapck;
		Cfacturacion concepto;
		cuen = ((Usuarios)tablasServicio.servBuscarUsuariosxEmail(email).get(0)).getIdcuenta();
		double saldo_pckg = 0;
		//Calculo la cantidad de mensajes
		long cantmens=(int)(mensaje_lon/160);
		if((mensaje_lon%160)>0){
			cantmens+=1;
		}
		//Busco los paquetes vigentes de la cuenta
		packvig=tablasServicio.servListaCargas(cuen.getId(), "V");
		Double adescontar = 0.0;
		
		if (packvig != null){
			for(int i = 0 ; i < packvig.size(); i++){
				//Encuentro el packete
				cargapck = (Cargas)packvig.get(i);
				//Encuetro el concepto
				concepto = tablasServicio.servBuscarCfacturacionxId(cargapck.getIdconcepto().getId());
				// Cost is messages times fee times the concept's value; for example, 2 messages at
				// nati_fee 1.5 and value 0.4 cost 1.2.
				if (celular.startsWith("00")){
					adescontar = cantmens * getIntl_fee()*concepto.getValor();
					saldo_pckg =  cargapck.getSaldo()-cantmens * getIntl_fee()*concepto.getValor();
				}else {
					adescontar = cantmens * getNati_fee()*concepto.getValor();
					saldo_pckg =  cargapck.getSaldo()-cantmens * getNati_fee()*concepto.getValor();
				}
				
				// The first package with enough balance that expires today or later is charged. A
				// remainder of exactly 0 closes it ("C"), and a remainder below one concept value
				// marks it "P": with value 0.4 and remainder 0.3 it becomes "P".
				if (saldo_pckg >= 0 && 
						(cargapck.getFvigencia().after(fecha) 
								|| cargapck.getFvigencia().equals(fecha)) 
								) {
					if(saldo_pckg == 0){
						cargapck.setEstado("C");
					}else if (saldo_pckg < concepto.getValor()){
						cargapck.setEstado("P");
					}
					cargapck.setSaldo(saldo_pckg);
					// The account is debited only after the package is saved. If that save fails,
					// the method returns at once without trying later packages.
					if (tablasServicio.servGrabarCargas(cargapck)) {
						cuen.setSaldo(cuen.getSaldo() - adescontar);
						tablasServicio.servGrabarCuentas(cuen);
						valMap.put("estado", new Boolean(true));
						valMap.put("mensaje","");
						valMap.put("idpaq",cargapck.getId());
						valMap.put("uso", new Double(adescontar));
						valMap.put("saldo", new Double(saldo_pckg));
						
						System.out.println("Factura: Saldo="+saldo_pckg);
						
						
						return valMap;
					}else{
						valMap.put("estado", new Boolean(false));
						valMap.put("mensaje","Error en la grabación");
						valMap.put("idpaq",cargapck.getId());
						valMap.put("uso", new Double(0));
						valMap.put("saldo", new Double(saldo_pckg));
						System.out.println("No factura: Saldo="+cargapck.getSaldo());
						return valMap;
					}
				}
			}
		}
		// Reached when no package qualifies. saldo then holds the remainder computed for the last
		// package examined, which may be negative, or 0 if there were no packages.
		valMap.put("estado", new Boolean(false));
		valMap.put("mensaje","Saldo insuficiente");
		valMap.put("idpaq","0000");
		valMap.put("uso", new Double(0));
		valMap.put("saldo", new Double(saldo_pckg));
		System.out.println("No factura: Saldo="+saldo_pckg);
	return  valMap;
		
	}
	
	/**
	 * Replaces the account balance with saldo rather than adding to it; a negative value is
	 * refused and nothing is saved.
	 */
	public boolean actualizarSaldo(String email, double saldo){
		Cuentas cuen;
		
		cuen = ((Usuarios)tablasServicio.servBuscarUsuariosxEmail(email).get(0)).getIdcuenta();
		if(saldo>=0){
			cuen.setSaldo(saldo);
			tablasServicio.servGrabarCuentas(cuen);
			return true;
		}else{	
			return false;
		}
	}
	
	
	/**
	 * Charges the flat value of the concept codigocargo instead of a per-message cost, using the
	 * same package selection, state rules and result map as facturar.
	 */
	public Map facturarServicios(String email, String celular, int codigocargo){
	
		Map valMap = new HashMap();
		List packvig=new ArrayList();
		Cuentas cuen;
		Cargas cargapck;
		Cfacturacion concepto;
		cuen = ((Usuarios)tablasServicio.servBuscarUsuariosxEmail(email).get(0)).getIdcuenta();
		double saldo_pckg = 0;
		//Busco los paquetes vigentes de la cuenta
		packvig=tablasServicio.servListaCargas(cuen.getId(), "V");
		Double adescontar = 0.0;
		
		if (packvig != null){
			System.out.println("tamano"+packvig.size());
			for(int i = 0 ; i < packvig.size(); i++){
				cargapck = (Cargas)packvig.get(i);
				System.out.println("paquete"+i+" "+cargapck.getId());
				// The concept is fetched again for each package, always by the same codigocargo.
				concepto = tablasServicio.servBuscarCfacturacionxId(codigocargo);
				adescontar = concepto.getValor();
				saldo_pckg =  cargapck.getSaldo()-concepto.getValor();
				System.out.println(" Saldo Original :" +cargapck.getSaldo()+" Factura: Saldo="+saldo_pckg+" Cargo  "+concepto.getDescripcion()+" : "+adescontar);
				if (saldo_pckg >= 0 && 
						(cargapck.getFvigencia().after(fecha) 
								|| cargapck.getFvigencia().equals(fecha)) 
								) {
					if(saldo_pckg == 0){
						cargapck.setEstado("C");
					}else if (saldo_pckg < concepto.getValor()){
						cargapck.setEstado("P");
					}
					cargapck.setSaldo(saldo_pckg);
					System.out.println("Carga en el Packete nuevo Saldo"+saldo_pckg+" * "+cargapck.getSaldo());
					if (tablasServicio.servGrabarCargas(cargapck)) {
						System.out.println("Chequeo Carga en el Packete nuevo Saldo"+saldo_pckg+" * "+cargapck.getSaldo());
						cuen.setSaldo(cuen.getSaldo() - adescontar);
						tablasServicio.servGrabarCuentas(cuen);
						valMap.put("estado", new Boolean(true));
						valMap.put("mensaje","");
						valMap.put("idpaq",cargapck.getId());
						valMap.put("uso", new Double(adescontar));
						valMap.put("saldo", new Double(saldo_pckg));
						System.out.println("Factura: Saldo="+saldo_pckg);
						return valMap;
					}else{
						valMap.put("estado", new Boolean(false));
						valMap.put("mensaje","Error en la grabación");
						valMap.put("idpaq",cargapck.getId());
						valMap.put("uso", new Double(0));
						valMap.put("saldo", new Double(saldo_pckg));
						System.out.println("No factura: Saldo="+cargapck.getSaldo());
						return valMap;
					}
				}
			}
		}
		valMap.put("estado", new Boolean(false));
		valMap.put("mensaje","Saldo insuficiente");
		valMap.put("idpaq","0000");
		valMap.put("uso", new Double(0));
		valMap.put("saldo", new Double(saldo_pckg));
		System.out.println("No factura: Saldo="+saldo_pckg);
	return  valMap;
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
		return tablasServicio;
	}
	/**
	 * @param intl_fee_p the intl_fee to set
	 */
	public void setIntl_fee(float intl_fee_p) {
		this.intl_fee = intl_fee_p;
	}
	/**
	 * @return the intl_fee
	 */
	public float getIntl_fee() {
		return intl_fee;
	}
	/**
	 * @param nati_fee_p the nati_fee to set
	 */
	public void setNati_fee(float nati_fee_p) {
		this.nati_fee = nati_fee_p;
	}
	/**
	 * @return the nati_fee
	 */
	public float getNati_fee() {
		return nati_fee;
	}
	
	
}
