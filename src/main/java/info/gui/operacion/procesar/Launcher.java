/*
 * Starts the application by building a Spring context from classpath XML files and then taking the
 * main window from it. The context creates and wires the beans, and this class only retitles and
 * repaints the frame it gets back.
 */
package info.gui.operacion.procesar;

import info.gui.cg.MainFrame;
import info.gui.operacion.procesar.servicio.CargaInfo;

import org.springframework.context.support.ClassPathXmlApplicationContext;

public class Launcher {
	
	private MainFrame mainframe;
	private CargaInfo recepcion;

	public void launch(){
		
		String[] contextPaths = {
	        "info/gui/operacion/procesar/config/sms/jms.xml",
	        "info/gui/operacion/procesar/config/sms/planetasms-context.xml",
	        "info/gui/operacion/procesar/config/sms/planetasms-data.xml",
	        "info/gui/operacion/procesar/config/sms/planetasms-service.xml",
	        "info/gui/config/gui-context.xml",
			"info/gui/operacion/procesar/config/jms.xml",
			"info/gui/operacion/procesar/config/info_procesar-gui.xml",
			"info/gui/operacion/procesar/config/info-data.xml",
			"info/gui/operacion/procesar/config/info-service.xml"};			
		// Creating the context throws if any of the nine files is missing or invalid, so no window
		// appears in that case.
		ClassPathXmlApplicationContext cl = new ClassPathXmlApplicationContext(contextPaths);
		mainframe=(MainFrame) cl.getBean("mainFrame");
		mainframe.setTitle("Servicio info:Procesamiento Modulo INFO x SMS");
		mainframe.repaint();
			
		
	}
}
