/*
 * Button listener that starts the JMS consumer of its injected ProcesarRechazos service.
 */
package cheques.gui.operacion.procesar.listener;

import nsc.gui.cg.button.ListTableActionListener;
import cheques.gui.operacion.procesar.servicio.ProcesarRechazos;

import java.awt.event.ActionEvent;

/**
 * @file GENERACION SMS
 * 
 */

public class InitButtonActionListener extends ListTableActionListener {
	
	ProcesarRechazos servicio;
	
	
	public ProcesarRechazos getServicio() {
		return servicio;
	}
	
	public void setServicio(ProcesarRechazos servicio_p) {
		this.servicio = servicio_p;
	}
	
	public void actionPerformed(ActionEvent e) {
	    System.out.println("Comienza la aplicación");
		try {
			// servicio must be set through setServicio beforehand; any exception from start(), a
			// null servicio included, is printed and swallowed.
			this.servicio.start();	
		} catch (Exception ex) {
			
			System.out.println("Error en InitButtonActionListener" + ex);
			
		}
	}
}
