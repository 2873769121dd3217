/*
 * Action on the code panel that hands navigation to the panel's goToModule, with a fixed label,
 * tooltip and icon.
 */
package com.velrator.cg.resource.nodeaction;

import com.velrator.cg.CodeGeneratorPluginManager;
import com.velrator.cg.gui.CGCodePanel;
import com.velrator.cg.messageproperties.Messages;

import org.eclipse.jface.resource.ImageDescriptor;

public class GoToModuleAction extends AbstractCGAction {

	CGCodePanel modulepanel ;
	
	public GoToModuleAction(CGCodePanel modulepanel) {
	
		this.modulepanel = modulepanel;
		setText(Messages.GoToModuleAction_GoToPeropheralFunction);
		
		// The image is set only when the named icon resolves.
		ImageDescriptor des = CodeGeneratorPluginManager.getImageDescriptorFormName("Icons_ProjectBrowserPad_UnusedMacro");
		if(des!=null){
			this.setImageDescriptor(des);
		}
		this.setToolTipText(Messages.GoToModuleAction_GoToPeropheralFunction);
	}

	public void run() {
		
		modulepanel.goToModule();
	}

	/**
	 * Clears the panel reference, so run must not be called after this.
	 */
	public void dispose() {
		modulepanel = null;
	}
	
}
