package com.velrator.cg.components.cgc.system.ip1.ui;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;

/**
 * Content provider of the PIOR pin tables. The input is the list of row objects; each element is
 * one row.
 */
public class PIORTableContentProvider implements IStructuredContentProvider {

	@Override
	public Object[] getElements(Object inputElement) {
		// Any input that is not a List, null included, gives an empty table rather than an error.
		if (inputElement instanceof List) {
			return ((List<?>) inputElement).toArray();
		}
		return new Object[0];
	}
}
