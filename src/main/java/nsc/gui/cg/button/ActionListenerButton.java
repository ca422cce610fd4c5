package nsc.gui.cg.button;

import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * ActionListenerButton: boton al que Spring le asigna su ActionListener.
 */
public class ActionListenerButton extends JButton {

	private static final long serialVersionUID = 4469973511874675951L;

	/**
	 * Each call adds another listener, so calling it twice runs the action twice.
	 */
	public void setActionListener(ActionListener actionListener_p) {
		addActionListener(actionListener_p);
	}
}
