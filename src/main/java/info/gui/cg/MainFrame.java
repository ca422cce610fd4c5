/*
 * Swing window whose init makes closing it end the program, sizes it 400 by 200, and shows it
 * un-minimized.
 */
package info.gui.cg;

import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JFrame;

public class MainFrame extends JFrame {

	private static final long serialVersionUID = 4469973511874675951L;

	public void init(){

		setDefaultCloseOperation(EXIT_ON_CLOSE);		
		setSize(new Dimension(400, 200));
		this.setVisible(true);
		this.setState(Frame.NORMAL);
				
		
	}	
	
}
