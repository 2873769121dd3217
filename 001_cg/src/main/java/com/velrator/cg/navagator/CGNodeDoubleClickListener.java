/*
 * Forwards double-clicks on code generator nodes, using only the first selected element. A Node
 * runs its internal double-click handler and any INode is reported to ActiveNodeManager; an
 * element that is both gets both calls, Node first.
 */
package com.velrator.cg.navagator;

import com.velrator.cg.core.ActiveNodeManager;
import com.velrator.cg.resource.INode;
import com.velrator.cg.resource.Node;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class CGNodeDoubleClickListener implements IDoubleClickListener {

	public void doubleClick(DoubleClickEvent event) {
		ISelection sel = event.getSelection();
		if (sel instanceof IStructuredSelection) {
			Object e = ((IStructuredSelection) sel).getFirstElement();

			if (e instanceof Node) {
				Node node = (Node) e;
				node.doubleClickInternal();
			}

			if (e instanceof INode) {
				ActiveNodeManager.notifyNodeDoubleClick((INode) e);
			}

		}

	}
}
