package nsc.gui.cg.button;

import java.awt.event.ActionListener;

/**
 * ListTableActionListener: base de los listeners de los botones Iniciar y Detener.
 */
public abstract class ListTableActionListener implements ActionListener {

}
