package com.velrator.cg.components.cgc.system.l13.ui;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider of the L13 PIOR table: column 0 shows the PIOR key, column 1 the function and
 * column 2 the pin, which the row's pin value selects from its potential items.
 */
public class L13PIORTableLabelProvider extends LabelProvider implements ITableLabelProvider {

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		if (element instanceof L13PIORTableData) {
			L13PIORTableData data = (L13PIORTableData) element;
			switch (columnIndex) {
			case 0:
				return data.getPior();
			case 1:
				return data.getFunction();
			case 2:
				// getPin() is an index into the potential items, not a name: a pin value of 2
				// shows the third item. It must lie within that array.
				return data.getPotentialItems()[data.getPin()];
			default:
				break;
			}
		}
		return "";
	}
}
