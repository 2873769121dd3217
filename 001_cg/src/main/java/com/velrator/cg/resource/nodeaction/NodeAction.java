/*
 * Base for actions bound to one tree node, giving subclasses that node and a shared redraw helper.
 */
package com.velrator.cg.resource.nodeaction;

import com.velrator.cg.core.GUIManager;
import com.velrator.cg.resource.Node;

public class NodeAction extends AbstractCGAction {
	
	Node node;
	
	public NodeAction(Node node) {
		this.node = node;
	}
	
	protected Node getNode(){
		return node;
	}
	
	/**
	 * Updates the node and, when asked, the property view.
	 */
	protected void RefreshNode(boolean refreshpropertysheet){
		node.update();
		if(refreshpropertysheet)
			GUIManager.refreshPropertyViewer();
	}
	
	public void dispose(){
		node = null;
	}
}
