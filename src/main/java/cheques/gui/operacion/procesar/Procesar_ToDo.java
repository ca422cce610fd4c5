/*
 * Program entry point; all startup work is delegated to Launcher.launch().
 */
package cheques.gui.operacion.procesar;

public class Procesar_ToDo {

	public static void main(String[] args) {
		Launcher launcher = new Launcher();
		launcher.launch();
	}
}
