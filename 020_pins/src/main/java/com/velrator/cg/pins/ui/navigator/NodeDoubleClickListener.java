/*
 * Opens the pin view for a double-clicked navigator entry. When the first selected element is a
 * Map.Entry, its key is passed as the view name and its value as the allocator.
 */
package com.velrator.cg.pins.ui.navigator;

import com.velrator.cg.pins.allocator.IPinAllocator;

import java.util.Map;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class NodeDoubleClickListener implements IDoubleClickListener {

	@SuppressWarnings("unchecked")
	public void doubleClick(DoubleClickEvent event) {
		ISelection sel = event.getSelection();
		// Other selection kinds and non-entry elements are ignored.
		if (sel instanceof IStructuredSelection) {
			IStructuredSelection iSel = (IStructuredSelection) sel;
			Object e = iSel.getFirstElement();
			if (e instanceof Map.Entry) {
				Map.Entry<String, IPinAllocator> entry = (Map.Entry<String, IPinAllocator>) e;
				ContentProviderUtility.showPinContents(entry.getValue(), entry.getKey());
			}
		} else {
			return;
		}

	}

}
