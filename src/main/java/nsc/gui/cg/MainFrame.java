/*
 * Swing top-level window; init makes closing it exit the JVM, sizes it 400 by 200 pixels and shows
 * it un-minimized.
 */
package nsc.gui.cg;

import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JFrame;

public class MainFrame extends JFrame { 

	private static final long serialVersionUID = 4469973511874675951L;

		
	public void init() {

		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	    setSize(new Dimension(400,200));
	    setVisible( true );
	    setState(Frame.NORMAL);		
	    
	}

}
