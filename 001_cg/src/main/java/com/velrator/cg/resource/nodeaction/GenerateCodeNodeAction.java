/*
 * Turns on code generation for the file function item behind a tree node. It then redraws the node
 * and the property view and marks the module panel dirty.
 */
package com.velrator.cg.resource.nodeaction;

import com.velrator.cg.core.GUIManager;
import com.velrator.cg.gui.CGModulePanel;
import com.velrator.cg.interop.projectitem.ComCommonFileFunctionItem;
import com.velrator.cg.interop.projectitem.ComModuleFileFunctionItem;
import com.velrator.cg.interop.projectitem.ComProjectItem;
import com.velrator.cg.messageproperties.Messages;
import com.velrator.cg.resource.Node;

public class GenerateCodeNodeAction extends NodeAction {
	
	
	public GenerateCodeNodeAction(Node node) {
		super(node);
		setText(Messages.GenerateCodeNodeAction_GenerateCode);
		setImageDescriptor(Node.getImageDescriptor("Icons_ProjectBrowserPad_GenerateCode"));
	}

	public void run() {
		ComProjectItem item = getNode().getComProjectItem();
		// Only common-file and module-file function items take the flag; any other item is left as
		// it is, but the refresh and dirty marking still run.
		if (item instanceof ComCommonFileFunctionItem) {
			((ComCommonFileFunctionItem)item).setCanGenerateCode(true);
		} else if (item instanceof ComModuleFileFunctionItem) {
			((ComModuleFileFunctionItem) item).setCanGenerateCode(true);
		}
        RefreshNode(true);
		
	    CGModulePanel panel = GUIManager.getModulePanel();
        // No module panel means nothing to mark.
        if(panel!=null){
        	panel.setDirty(true);
        }
		
	}

}
