/*
 * Brings up the module view and activates the node's project item. For module, unit or channel
 * items it also asks the item to show its default. It then redraws only the node, without the
 * property view.
 */
package com.velrator.cg.resource.nodeaction;

import com.velrator.cg.core.GUIManager;
import com.velrator.cg.interop.projectitem.ComModuleChannelItem;
import com.velrator.cg.interop.projectitem.ComModuleItem;
import com.velrator.cg.interop.projectitem.ComModuleUnitItem;
import com.velrator.cg.interop.projectitem.ComProjectItem;
import com.velrator.cg.messageproperties.Messages;
import com.velrator.cg.resource.Node;

public class ShowDefaultNodeAction extends NodeAction {
	

	public ShowDefaultNodeAction(Node node) {
		
		super(node);
		setText(Messages.ShowDefaultNodeAction_ShowDefault);
		setImageDescriptor(Node.getImageDescriptor("Icons_ProjectBrowserPad_ShowDefault"));
	}


	public void run() {
		GUIManager.showCGModuleView(true);
	
		ComProjectItem item = getNode().getComProjectItem();
		
		// The item must not be null, since it is activated before any type check.
		item.active();
		
		if(item instanceof ComModuleItem){
			((ComModuleItem)item).showDefault();
		}else if(item instanceof ComModuleUnitItem){
			((ComModuleUnitItem)item).showDefault();
		}else if(item instanceof ComModuleChannelItem){
			((ComModuleChannelItem)item).showDefault();
		}
		// Passing false skips the property view refresh.
		RefreshNode(false);
	}
	
}
