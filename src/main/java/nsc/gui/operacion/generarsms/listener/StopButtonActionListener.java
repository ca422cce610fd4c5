/*
 * Button listener that stops the injected GenerarSMS service and then ends the JVM.
 */
package nsc.gui.operacion.generarsms.listener;

import java.awt.event.ActionEvent;

import nsc.gui.cg.button.ListTableActionListener;
import nsc.gui.operacion.generarsms.servicio.GenerarSMS;

public class StopButtonActionListener extends ListTableActionListener {

	GenerarSMS servicio;
	
	public GenerarSMS getServicio() {
		return servicio;
	}

	public void setServicio(GenerarSMS servicio) {
		this.servicio = servicio;
	}

	public void actionPerformed( ActionEvent e ) {

		try {
			servicio.stop();			
			// Reached even when closing fails, because stop catches its own JMS errors; any other
			// exception is printed and keeps the program running.
			System.exit(0);	

			} catch (Exception ex) {
				System.out.println("Error en StopButtonActionListener");
				}
			
	}

}
