/*
 * Swing main window; init sets exit-on-close and a 400 by 200 size, then shows it in normal,
 * non-iconified state.
 */
package turnos.gui.cg;

import java.awt.Dimension;

import javax.swing.JFrame;

public class MainFrame extends JFrame{

    private static final long serialVersionUID = 4469973511874675951L;
    
    public void init(){
        this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        this.setSize(new Dimension(400, 200));
        this.setVisible(true);
        this.setState(JFrame.NORMAL);
    }

}
