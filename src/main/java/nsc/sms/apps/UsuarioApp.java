/*
 * Returns the users of an account by id through the injected TablasServicio, which must be set
 * with setTablasServicio before listaUsuarios is called.
 */
package nsc.sms.apps;

import java.util.Set;

import nsc.sms.servicios.TablasServicio;

public  class UsuarioApp  {
	
	protected TablasServicio tablasServicio;
	
	
	public Set listaUsuarios(long cuenta){
		return tablasServicio.servBuscarUsuariosxCuenta(cuenta);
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
