/*
 * Node menu action that opens the property view. It does not touch the node or its item, unlike
 * the other node actions.
 */
package com.velrator.cg.resource.nodeaction;

import com.velrator.cg.core.GUIManager;
import com.velrator.cg.messageproperties.Messages;
import com.velrator.cg.resource.Node;

public class ShowPropertyNodeAction extends NodeAction {

	public ShowPropertyNodeAction(Node node) {
		super(node);
		setText(Messages.ShowPropertyNodeAction_ShowProperty);
		setImageDescriptor(Node.getImageDescriptor("Icons_ProjectBrowserPad_Property"));
	}
	
	int count  =0 ;
	public void run() {
	
		
		GUIManager.showPropertyView(true);
	}
}
