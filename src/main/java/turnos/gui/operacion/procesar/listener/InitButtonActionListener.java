/*
 * Button listener that starts the injected ProcesarTurno consumer when clicked. start handles most
 * JMS errors itself; anything it throws is caught here and printed with the exception, including
 * the null servicio left when the setter was never called.
 */
package turnos.gui.operacion.procesar.listener;

import java.awt.event.ActionEvent;

import nsc.gui.cg.button.ListTableActionListener;
import turnos.gui.operacion.procesar.servicio.ProcesarTurno;

public class InitButtonActionListener extends ListTableActionListener{

    
    ProcesarTurno servicio;

    public ProcesarTurno getServicio(){
        return servicio;
    }

    public void setServicio(ProcesarTurno servicio_p){
        this.servicio = servicio_p;
    }

    public void actionPerformed(ActionEvent e){        
        System.out.println("Comienza la aplicación");
        try{
            servicio.start();

        }
        catch(Exception ex){
            System.out.println("Error en InitButtonActionListener" + ex);
        }

    }
}
