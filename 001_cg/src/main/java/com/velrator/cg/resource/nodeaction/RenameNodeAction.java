/*
 * Renames the project item behind a tree node through an input dialog that is prefilled with the
 * node's current text. run reads the new name and hands a changed one to setNodeName. setNodeName
 * dispatches on the item type and redraws the node. The module panel is marked dirty after any
 * dialog that is not cancelled.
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

import org.eclipse.jface.dialogs.IInputValidator;

public class RenameNodeAction extends NodeAction {
	
	public RenameNodeAction(Node node) {
		super(node);
		setText(Messages.RenameNodeActionRename);
		setImageDescriptor(Node.getImageDescriptor("Icons_ProjectBrowserPad_Rename"));
	}

	public void run() {

		// Returning null accepts every entry, so the dialog never blocks OK.
		IInputValidator validator = new IInputValidator() {
			public String isValid(String newText) {
				
				return null;
			}
		};
		String oldname = getNode().getText();
		String newname = GUIManager.openInputDialog(Messages.RenameNodeActionRename, Messages.RenameNodeActionNewName,oldname,validator);
		// Cancel leaves the name and the panel as they are.
		if (newname == null) {
			return;
		}
		// The comparison ignores case, so going from Init to INIT renames nothing, yet the panel
		// below is still marked dirty.
		if(!oldname.equalsIgnoreCase(newname)){
			setNodeName(newname);
		}
		
    	CGModulePanel panel = GUIManager.getModulePanel();
        if(panel!=null){
        	panel.setDirty(true);
        }
	}

	/**
	 * Also callable without the dialog. The first matching type of the four handled file and
	 * function item types wins. Any other item keeps its name, but the node and the property view
	 * are still refreshed.
	 */
	public void setNodeName(String newname){
		
		ComProjectItem item = getNode().getComProjectItem();
		if (item instanceof ComModuleFileItem) {
			((ComModuleFileItem) item).setName(newname);
		} else if(item instanceof ComCommonFileFunctionItem){
			((ComCommonFileFunctionItem)item).setName(newname);
		}else if(item instanceof ComModuleFileFunctionItem){
			((ComModuleFileFunctionItem)item).setName(newname);
		}
		else if(item instanceof ComCommonFileItem){
			((ComCommonFileItem)item).setName(newname);
		}else if (item instanceof ComModuleFileItem) {
			((ComModuleFileItem)item).setName(newname);
		}
		this.RefreshNode(true);
	}
}
