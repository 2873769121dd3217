/*
 * Opens a configuration when its tree node is double-clicked, by passing the first selected
 * element to ContentProviderUtility.showConfiguration; other selections and element kinds are
 * ignored.
 */
package com.velrator.cg.components.ui.navigator;

import com.velrator.cg.components.component.IConfiguration;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class NodeDoubleClickListener implements IDoubleClickListener {

	@Override
	public void doubleClick(DoubleClickEvent event) {
		ISelection sel = event.getSelection();
		if (sel instanceof IStructuredSelection) {
			Object e = ((IStructuredSelection) sel).getFirstElement();
			if (e instanceof IConfiguration) {
				ContentProviderUtility.showConfiguration((IConfiguration)e);
			}
		}
	}
}
