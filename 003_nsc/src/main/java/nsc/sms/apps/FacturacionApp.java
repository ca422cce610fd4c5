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

public class FacturacionApp {
	protected TablasServicio tablasServicio;
	protected float nati_fee;
	protected float intl_fee;
	Date fecha;
	
	public boolean validarUsuario(String email) {
		List usuarios = tablasServicio.servBuscarUsuariosxEmail(email);
		if (usuarios.size() > 0) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean validarUsuarioxTE(String nro_p) {
		List usuarios = tablasServicio.servBuscarUsuariosxTE(nro_p);
		if (usuarios.size() > 0) {
			return true;
		} else {
			return false;
		}
	}	

	public boolean verificarSaldo(String email) {
		List usuarios = tablasServicio.servBuscarUsuariosxEmail(email);
		//OBTENER FECHA DEL SISTEMA
		SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd");
		String fecha_str = sdf.format(GregorianCalendar.getInstance().getTime());
		//CONVIRTIENDO A DATE
		
		try {
			fecha = sdf.parse(fecha_str);
		
			if (((Usuarios)usuarios.get(0)).getIdcuenta().getSaldo() > 0 &&
				     (((Usuarios)usuarios.get(0)).getIdcuenta().getFvigencia().after(fecha) || 
				      ((Usuarios)usuarios.get(0)).getIdcuenta().getFvigencia().equals(fecha))) 
				return true;else return false;
				
		} catch (Exception ex) {
			System.out.println("Error en verificarSaldo"+ex);
			return false;
		}
	}
	
	public boolean verificarSaldoxTE(String celular) {
		List usuarios = tablasServicio.servBuscarUsuariosxTE(celular);
		//OBTENER FECHA DEL SISTEMA
		SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd");
		String fecha_str = sdf.format(GregorianCalendar.getInstance().getTime());
		//CONVIRTIENDO A DATE
		
		try {
			fecha = sdf.parse(fecha_str);
		
			if (((Usuarios)usuarios.get(0)).getIdcuenta().getSaldo() > 0 &&
				     (((Usuarios)usuarios.get(0)).getIdcuenta().getFvigencia().after(fecha) || 
				      ((Usuarios)usuarios.get(0)).getIdcuenta().getFvigencia().equals(fecha))) 
				return true;else return false;
				
		} catch (Exception ex) {
			System.out.println("Error en verificarSaldo"+ex);
			return false;
		}
	}
	
	
	public Usuarios retornarUsuario(String email) {
		List
				usuarios;
		Usuarios u;
		usuarios = tablasServicio.servBuscarUsuariosxEmail(email);
		u = (Usuarios) usuarios.get(0);
		return u;
	}
	
	public Usuarios retornarUsuarioxTE(String celular) {
		List
				usuarios;
		Usuarios u;
		usuarios = tablasServicio.servBuscarUsuariosxTE(celular);
		u = (Usuarios) usuarios.get(0);
		return u;
	}
	
	public Map facturar(String email, String celular, long mensaje_lon) {
		Map valMap = new HashMap();
		List packvig = new ArrayList();
		Cuentas cuen = ((Usuarios) tablasServicio.servBuscarUsuariosxEmail(email)
				.get(0)).getIdcuenta();
		double saldo_pckg;
		double saldo_o = cuen.getSaldo();
		saldo_pckg = 0;
		Cargas cargapck;
		//OBTENER LA CANTIDAD DE MENSAJES PARA LA TARIFACION
		long cantmens = (int) (mensaje_lon / 160);
		if (mensaje_lon % 160 > 0)
			cantmens = cantmens + 1;
		//SE RECUPERAN TODOS LOS PAQUETES VIGENTES
		Double adescontar=0.0;
		packvig = tablasServicio.servListaCargas(cuen.getId(), "V");
		//VARIABLE PARA RECUPERAR EL PRECIO DEL PAQUETE
		Cfacturacion concepto;		
		if (packvig != null) {
			//SE DESCUENTA DEL PRIMER PAQUETE VIGENTE CON SALDO SUFICIENTE
			for (int i = 0; i < packvig.size(); i++) {
				
				//OBTENIENDO CADA PAQUETE
				cargapck = (Cargas) packvig.get(i);
				//SE RECUPERA EL PRECIO DEL PAQUETE
				concepto = tablasServicio.servBuscarCfacturacionxId(cargapck.getIdconcepto().getId());
				
				//AQUI VERIFICAMOS SI EL DESTINO DEL SMS ES NACIONAL O INTERNACIONAL
				if(celular.startsWith("00"))//SI EMPIEZA DE 00 EN ADELANTE EL CELULAR ES INTERNACIOIA 
				{	System.out.println("Celular x Internacional : "+celular);
					//PARA FACTURACION
					adescontar = cantmens * getIntl_fee() *concepto.getValor();
					//PARA CALCULO DEL SALDO EN EL CARGAS PAQUETE
					saldo_pckg=cargapck.getSaldo()-(cantmens*getIntl_fee()*concepto.getValor());
				}
				else//CASO CONTRARIO NACIONAL
				{
					System.out.println("Celular : "+celular);
					//PARA FACTURACION
					adescontar = cantmens * getNati_fee() *concepto.getValor();
					//PARA CALCULO DEL SALDO EN EL CARGA PAQUETE
					saldo_pckg=cargapck.getSaldo()-(cantmens*getNati_fee()*concepto.getValor());
				}
				
				//*************************************************************************************************************
				if (saldo_pckg >= 0 && 
					(cargapck.getFvigencia().after(fecha) || 
				     cargapck.getFvigencia().equals(fecha))) {
					
						//ACTUALIZACION DE CARGAS
						if (saldo_pckg == 0)
							cargapck.setEstado("C");
						else if (saldo_pckg < concepto.getValor())
							cargapck.setEstado("P");
						cargapck.setSaldo(saldo_pckg);
						//ACTUALIZA LA TABLA CARGAS
						if (tablasServicio.servGrabarCargas(cargapck)) {
							//ACTUALIZA LA TABLA CUENTA
							cuen.setSaldo((cuen.getSaldo() - adescontar));
							tablasServicio.servGrabarCuentas(cuen);
							valMap.put("estado", new Boolean(true));
							valMap.put("mensaje", "");
							valMap.put("idpaq", cargapck.getId());
							valMap.put("uso", new Double(adescontar));
							valMap.put("saldo", new Double(saldo_pckg));
							//retornar
							return valMap;
						} else {
							//ERROR ACTUALIZANDO CARGA PAQUETE
							valMap.put("estado", new Boolean(false));
							valMap.put("mensaje", "Error en la grabación");
							valMap.put("idpaq", cargapck.getId());
							valMap.put("uso", new Double(0));
							valMap.put("saldo", new Double(saldo_pckg));
							//retornar
							return valMap;
						}
						
				}//end if
			}
		}
		//SALDO INSUFICIENTE
		valMap.put("estado", new Boolean(false));
		valMap.put("mensaje", "Saldo insuficiente");
		valMap.put("idpaq", new String("0000"));
		valMap.put("uso", new Double(0));
		valMap.put("saldo", new Double(saldo_pckg));
		System.out.println("No factura: Saldo="+saldo_pckg);
		return valMap;
	}

	public boolean actualizarSaldo(String email, double saldo) {

		List
				usuarios;
		usuarios = tablasServicio.servBuscarUsuariosxEmail(email);
		Cuentas cuen = ((Usuarios) usuarios.get(0)).getIdcuenta();
		if (saldo >= 0) {
			cuen.setSaldo(saldo);
			tablasServicio.servGrabarCuentas(cuen);
			return true;
		} else
			return false;
	}
	
	public Map facturarServicios(String email, String celular, int codigocargo) {
		Map valMap = new HashMap();
		List packvig = new ArrayList();
		Cuentas cuen = ((Usuarios) tablasServicio.servBuscarUsuariosxEmail(email)
				.get(0)).getIdcuenta();
		double saldo_pckg;
		double saldo_o = cuen.getSaldo();
		saldo_pckg = 0;
		Cargas cargapck;
		//SE RECUPERAN TODOS LOS PAQUETES VIGENTES
		Double adescontar=0.0;
		packvig = tablasServicio.servListaCargas(cuen.getId(), "V");
		//VARIABLE PARA RECUPERAR EL PRECIO DEL PAQUETE
		Cfacturacion concepto;		
		if (packvig != null) {
			//SE DESCUENTA DEL PRIMER PAQUETE VIGENTE CON SALDO SUFICIENTE
			for (int i = 0; i < packvig.size(); i++) {
				
				//OBTENIENDO CADA PAQUETE
				cargapck = (Cargas) packvig.get(i);
				//SE RECUPERA EL PRECIO DEL CARGO
				concepto = tablasServicio.servBuscarCfacturacionxId(codigocargo);
				adescontar = concepto.getValor();
				saldo_pckg = cargapck.getSaldo() - concepto.getValor();
				//*************************************************************************************************************
				if (saldo_pckg >= 0 && 
					(cargapck.getFvigencia().after(fecha) || 
				     cargapck.getFvigencia().equals(fecha))) {
					
						//ACTUALIZACION DE CARGAS
						if (saldo_pckg == 0)
							cargapck.setEstado("C");
						else if (saldo_pckg < concepto.getValor())
							cargapck.setEstado("P");
						cargapck.setSaldo(saldo_pckg);
						//ACTUALIZA LA TABLA CARGAS
						if (tablasServicio.servGrabarCargas(cargapck)) {
							//ACTUALIZA LA TABLA CUENTA
							cuen.setSaldo((cuen.getSaldo() - adescontar));
							tablasServicio.servGrabarCuentas(cuen);
							valMap.put("estado", new Boolean(true));
							valMap.put("mensaje", "");
							valMap.put("idpaq", cargapck.getId());
							valMap.put("uso", new Double(adescontar));
							valMap.put("saldo", new Double(saldo_pckg));
							//retornar
							return valMap;
						} else {
							//ERROR ACTUALIZANDO CARGA PAQUETE
							valMap.put("estado", new Boolean(false));
							valMap.put("mensaje", "Error en la grabación");
							valMap.put("idpaq", cargapck.getId());
							valMap.put("uso", new Double(0));
							valMap.put("saldo", new Double(saldo_pckg));
							//retornar
							return valMap;
						}
						
				}//end if
			}
		}
		//SALDO INSUFICIENTE
		valMap.put("estado", new Boolean(false));
		valMap.put("mensaje", "Saldo insuficiente");
		valMap.put("idpaq", new String("0000"));
		valMap.put("uso", new Double(0));
		valMap.put("saldo", new Double(saldo_pckg));
		return valMap;
	}
	
	// /////////////////////////////////////////////////////////////////////////////////////
	// --------------------------------> GETTERS Y SETTERS  <------------------------------//
	// /////////////////////////////////////////////////////////////////////////////////////
	/**
	 * @param tablasServicio_p
	 *            the tablasServicio to set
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

	public void setIntl_fee(float intl_fee_p) {
		this.intl_fee = intl_fee_p;
	}

	public float getIntl_fee() {
		return intl_fee;
	}

	public void setNati_fee(float nati_fee_p) {
		this.nati_fee = nati_fee_p;
	}

	public float getNati_fee() {
		return nati_fee;
	}

}
