/*
 * Action that jumps to a file node: it brings up the code view and then replays a double-click on
 * the node, labelled with the node's text.
 */
package com.velrator.cg.resource.nodeaction;

import com.velrator.cg.CodeGeneratorPluginManager;
import com.velrator.cg.core.GUIManager;
import com.velrator.cg.gui.CGModulePanel;
import com.velrator.cg.resource.Node;

import org.eclipse.jface.resource.ImageDescriptor;

public class GoToFileAction extends AbstractCGAction {

	CGModulePanel modulepanel ;
	Node node;
	
	public GoToFileAction(CGModulePanel modulepanel,Node node) {
		this.node = node;
		this.modulepanel = modulepanel;
		setText(node.getText());
		
		
		ImageDescriptor des = CodeGeneratorPluginManager.getImageDescriptorFormName("Icons_AllFiles");
		// If the named icon does not resolve, the action keeps no image.
		if(des!=null){
			this.setImageDescriptor(des);
		}
		this.setToolTipText("Go to "+node.getText());
		
	}


	public void run() {
		
		GUIManager.showCGCodeView(true);
		
		node.doubleClick();

	}

	/**
	 * Clears both references, so run must not be called after this.
	 */
	public void dispose(){
		this.node = null;
		modulepanel=null;
	}
	
}
