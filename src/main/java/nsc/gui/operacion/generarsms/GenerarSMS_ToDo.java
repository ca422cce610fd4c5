/*
 * Program entry point; hands all start-up to Launcher.launch and ignores its arguments.
 */
package nsc.gui.operacion.generarsms;

public class GenerarSMS_ToDo {

	public static void main(String[] args) {
		
		Launcher launcher = new Launcher();		
		launcher.launch();

	}

}
