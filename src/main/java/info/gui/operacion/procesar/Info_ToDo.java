package info.gui.operacion.procesar;

/**
 * NSC  MODULO BASE Sistema Información 
 * Clase Java que corre el 
 * Sistema de Información Recepción SMS 
 */

public class Info_ToDo {


	
	/**
	 * Arguments are ignored; everything runs from launch() on the main thread.
	 */
	public static void main(String[] args){
		
		Launcher launcher = new Launcher();

		launcher.launch();
						
	}
}
