/*
 * Button listener that stops the injected ProcesarInfo consumer and then ends the process.
 */
package info.gui.operacion.procesar.listener;

import nsc.gui.cg.button.ListTableActionListener;
import info.gui.operacion.procesar.servicio.ProcesarInfo;

import java.awt.event.ActionEvent;

public class StopButtonActionListener extends ListTableActionListener {

	ProcesarInfo servicio;		

	public ProcesarInfo getServicio(){
		return servicio;
	}

	public void setServicio(ProcesarInfo servicio_p){
		this.servicio=servicio_p;
	}		
	
		
	public void actionPerformed(ActionEvent e) {
		try{
			// The exit runs only if stop returns normally; an exception skips it, is printed, and
			// leaves the program running.
			servicio.stop();
		    System.exit(0);
		}
		catch(Exception ex){
			System.out.println("Error en StopButtonActionListener");
		}
	}

	
}
