/*
 * Button listener that starts the GenerarSMS service injected through setServicio each time its
 * action fires.
 */
package nsc.gui.operacion.generarsms.listener;

import java.awt.event.ActionEvent;

import nsc.gui.cg.button.ListTableActionListener;
import nsc.gui.operacion.generarsms.servicio.GenerarSMS;

public class InitButtonActionListener extends ListTableActionListener 
{
    GenerarSMS servicio;
    
    public GenerarSMS getServicio() {
		return servicio;
	}

	public void setServicio(GenerarSMS servicio_p) {
		this.servicio = servicio_p;
	}

	public void actionPerformed( ActionEvent e ) 
	{
		
		System.out.println("Comienza la aplicación");			
		// start handles its own JMS connection failures, so only other exceptions reach this catch
		// and they are just printed.
		try {
			servicio.start();
		} catch (Exception ex) {
			System.out.println("Error en InitButtonActionListener" + ex);
		}	    
				
	}
}
