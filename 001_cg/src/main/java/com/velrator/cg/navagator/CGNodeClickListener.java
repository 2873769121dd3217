/*
 * Forwards viewer selection changes for code generator nodes, using only the first selected
 * element. A Node gets its own click handler and any INode is reported to ActiveNodeManager; an
 * element that is both gets both calls, Node first.
 */
package com.velrator.cg.navagator;

import com.velrator.cg.core.ActiveNodeManager;
import com.velrator.cg.resource.INode;
import com.velrator.cg.resource.Node;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class CGNodeClickListener implements ISelectionChangedListener {

	public void selectionChanged(SelectionChangedEvent event) {
		ISelection sel = event.getSelection();
		if (sel instanceof IStructuredSelection) {
			Object e = ((IStructuredSelection) sel).getFirstElement();

			if (e instanceof Node) {
				Node node = (Node) e;
				node.Click();
			}

			if (e instanceof INode) {
				ActiveNodeManager.notifyNodeClick((INode) e);
			}

		}

	}
}
