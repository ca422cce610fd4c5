/*
 * Top-level Swing window; init() sizes it to 400 by 200, makes closing it end the JVM, and shows
 * it in normal state.
 */
package cheques.gui.cg;

import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JFrame;

/**
 * @file GENERACION SMS
 * 
 */

public class MainFrame extends JFrame {
	
	private static final long serialVersionUID = 4469973511874675951L;

	public MainFrame() {
	}
	
	public void init() {
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setSize(new Dimension(400, 200));
		this.setVisible(true);
		this.setState(Frame.NORMAL);
	}
}
