/*
 * Program entry point that creates a Launcher and runs its launch method.
 */
package turnos.gui.operacion.procesar;

public class Turnos_ToDo{
    public static void main(String[] args){
        Launcher launcher = new Launcher();
        launcher.launch();
    }
}
