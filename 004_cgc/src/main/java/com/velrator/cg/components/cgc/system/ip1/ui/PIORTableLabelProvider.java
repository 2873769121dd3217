/*
 * Turns PIORTableData rows into cell text for a two-column table viewer, without images.
 */
package com.velrator.cg.components.cgc.system.ip1.ui;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider of the PIOR pin table: column 0 shows the pin, column 1 the function.
 */
public class PIORTableLabelProvider extends LabelProvider implements ITableLabelProvider {

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		// Any element other than a PIORTableData row, or any column past 1, gets an empty string.
		if (element instanceof PIORTableData) {
			PIORTableData data = (PIORTableData) element;
			switch (columnIndex) {
			case 0:
				return data.getPin();
			case 1:
				return data.getFunction();
			default:
				break;
			}
		}
		return "";
	}
}
