/*
 * Action that jumps to a function node: it opens the code view and double-clicks the node, using
 * the node's text and icon.
 */
package com.velrator.cg.resource.nodeaction;

import com.velrator.cg.core.GUIManager;
import com.velrator.cg.gui.CGModulePanel;
import com.velrator.cg.messageproperties.Messages;
import com.velrator.cg.resource.Node;

public class GoToFunctionAction extends AbstractCGAction {

	CGModulePanel modulepanel ;
	Node node;
	
	public GoToFunctionAction(CGModulePanel modulepanel,Node funcnode) {
	
		node = funcnode;
		this.modulepanel = modulepanel;
		setText(funcnode.getText());
		setImageDescriptor(node.getImageDescriptor());
		setToolTipText(Messages.GoToFunctionAction_GoToFunction);
	}

	public void run() {
			
		GUIManager.showCGCodeView(true);
		node.doubleClick();

	}

	/**
	 * After this the node is null, so run must not be called again.
	 */
	public void dispose(){
		this.node = null;
		this.modulepanel = null;
	}
}
