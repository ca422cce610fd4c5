/*
 * Starts the application by building one Spring context from nine classpath XML files, then
 * fetching the "mainFrame" bean to set its window title.
 */
package cheques.gui.operacion.procesar;

import cheques.gui.cg.MainFrame;
import cheques.gui.operacion.procesar.servicio.CargaRechazos;

import org.springframework.context.support.ClassPathXmlApplicationContext;

public class Launcher {
	
	private MainFrame mainframe;
	private CargaRechazos recepcion;

	public void launch() {
		String[] contextPaths = { 	"cheques/gui/operacion/procesar/config/sms/jms.xml",
									"cheques/gui/operacion/procesar/config/sms/planetasms-context.xml",
									"cheques/gui/operacion/procesar/config/sms/planetasms-data.xml",
									"cheques/gui/operacion/procesar/config/sms/planetasms-service.xml",
									"cheques/gui/config/gui-context.xml",
									
									"cheques/gui/operacion/procesar/config/jms.xml",
									"cheques/gui/operacion/procesar/config/si_procesar-gui.xml",
									"cheques/gui/operacion/procesar/config/rechazos-data.xml",
									"cheques/gui/operacion/procesar/config/rechazos-service.xml"}; 
		
		// Creating the context instantiates and wires the beans those files define, so a missing
		// file or bad definition makes this constructor throw and nothing after it runs.
		ClassPathXmlApplicationContext cl = new ClassPathXmlApplicationContext(contextPaths);
		mainframe = (MainFrame) cl.getBean("mainFrame");
		mainframe.setTitle("Servicio Cheques:Procesamiento Pedidos x SMS");
		mainframe.repaint();		
	}	
}
