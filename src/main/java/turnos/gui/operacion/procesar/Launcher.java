/*
 * Starts the application by loading one Spring context from nine classpath XML files covering SMS,
 * JMS, GUI, data and service setup. It then takes the bean named mainFrame from the context, casts
 * it to MainFrame, sets its title and repaints it.
 */
package turnos.gui.operacion.procesar;

import org.springframework.context.support.ClassPathXmlApplicationContext;

import turnos.gui.cg.MainFrame;
import turnos.gui.operacion.procesar.servicio.CargaTurno;

public class Launcher {

    private MainFrame mainframe;

    private CargaTurno recepcion;

    public Launcher(){

    }

    public void launch(){

        String path[] = { "turnos/gui/operacion/procesar/config/sms/jms.xml",
                "turnos/gui/operacion/procesar/config/sms/planetasms-context.xml",
                "turnos/gui/operacion/procesar/config/sms/planetasms-data.xml",
                "turnos/gui/operacion/procesar/config/sms/planetasms-service.xml",
                "turnos/gui/config/gui-context.xml",
                "turnos/gui/operacion/procesar/config/jms.xml",
                "turnos/gui/operacion/procesar/config/turnos_procesar-gui.xml",
                "turnos/gui/operacion/procesar/config/turnos-data.xml",
                "turnos/gui/operacion/procesar/config/turnos-service.xml", };

        // If two of these files define the same bean name, the later file's definition replaces
        // the earlier one under Spring's default overriding, so the order of this array matters.
        ClassPathXmlApplicationContext cl = new ClassPathXmlApplicationContext(path);
        mainframe = (MainFrame) cl.getBean("mainFrame");
        mainframe.setTitle("Servicio Turnos:Modulo TURNO x SMS");
        mainframe.repaint();
    }

}
