/*
 * Restores the default name of the item behind a tree node. It then redraws the node and the
 * property view and marks the module panel dirty.
 */
package com.velrator.cg.resource.nodeaction;

import com.velrator.cg.core.GUIManager;
import com.velrator.cg.gui.CGModulePanel;
import com.velrator.cg.interop.projectitem.ComCommonFileFunctionItem;
import com.velrator.cg.interop.projectitem.ComCommonFileItem;
import com.velrator.cg.interop.projectitem.ComModuleFileFunctionItem;
import com.velrator.cg.interop.projectitem.ComModuleFileItem;
import com.velrator.cg.interop.projectitem.ComProjectItem;
import com.velrator.cg.messageproperties.Messages;
import com.velrator.cg.resource.Node;

public class ResetNameNodeAction extends NodeAction {
	
	
	public ResetNameNodeAction(Node node) {
		super(node);
		setText(Messages.ResetNameNodeAction_ResetName);
		setImageDescriptor(Node.getImageDescriptor("Icons_ProjectBrowserPad_Default"));
	}

	public void run() {
		ComProjectItem item = getNode().getComProjectItem();
		// resetName is called on the first of the four file and function item types that the item
		// matches. Any other item keeps its name, while the refresh and the dirty marking below
		// still run.
		if (item instanceof ComModuleFileItem) {
			((ComModuleFileItem)item).resetName();
		}else if( item instanceof ComModuleFileFunctionItem){
			((ComModuleFileFunctionItem)item).resetName();
		}else if(item instanceof ComCommonFileItem){
			((ComCommonFileItem)item).resetName();
		}else if(item instanceof ComCommonFileFunctionItem){
			((ComCommonFileFunctionItem)item).resetName();
		}
		else if (item instanceof ComModuleFileItem) {
			((ComModuleFileItem)item).resetName();
		}
		// Passing true also refreshes the property view.
		this.RefreshNode(true); 
		
		CGModulePanel panel = GUIManager.getModulePanel();
        // Skipped when no module panel exists.
        if(panel!=null){
        	panel.setDirty(true);
        }
	}

}
