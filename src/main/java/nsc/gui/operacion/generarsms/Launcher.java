/*
 * Boots the Generar SMS application: builds one Spring context from six classpath XML files, takes
 * the mainFrame bean from it and sets the window title.
 */
package nsc.gui.operacion.generarsms;

import nsc.gui.cg.MainFrame;

import org.springframework.context.support.ClassPathXmlApplicationContext;

public class Launcher {

	private MainFrame mainframe;
		
	public void launch() {
		//arranca Operación Generarsms
		
		String[] contextPaths = { "nsc/gui/config/gui-context.xml",
				                  "nsc/gui/operacion/generarsms/config/jms.xml",
				                  "nsc/gui/operacion/generarsms/config/planetasms-data.xml",
				                  "nsc/gui/operacion/generarsms/config/planetasms-service.xml",
				                  "nsc/gui/operacion/generarsms/config/planetasms-context.xml", 
				                  "nsc/gui/operacion/generarsms/config/sms-gui.xml" };
		// All six files load into a single context, so beans declared in any file can reference
		// beans declared in the others.
		ClassPathXmlApplicationContext cl = new ClassPathXmlApplicationContext(contextPaths);

		
		mainframe = (MainFrame) cl.getBean("mainFrame");
	   
		mainframe.setTitle("MENSAJERIA DEMO Generar SMS");
		mainframe.repaint();
	    
	}

}
