/*
 * Adapts a list to a one-column Swing table headed Pedidos, where row i shows list element i as
 * is.
 */
package nsc.gui.cg;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * ListTableModel: muestra en la tabla la lista de los ultimos pedidos.
 */
public class ListTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 4469973511874675951L;

	private List lista;

	public ListTableModel(List lista_p) {
		// The list is held by reference, so the row count follows later changes to it.
		this.lista = lista_p;
	}

	public int getRowCount() {
		return lista.size();
	}

	public int getColumnCount() {
		return 1;
	}

	public String getColumnName(int columna) {
		return "Pedidos";
	}

	public Object getValueAt(int fila, int columna) {
		return lista.get(fila);
	}
}
