package info.gui.operacion.procesar;

/**
 * NSC  MODULO BASE Sistema Informaci\u00f3n 
 * Clase Java que corre el 
 * Sistema de Informaci\u00f3n Recepci\u00f3n SMS 
 */

public class Info_ToDo {


	
	public static void main(String[] args){
		
		Launcher launcher = new Launcher();

		launcher.launch();
						
	}
}
