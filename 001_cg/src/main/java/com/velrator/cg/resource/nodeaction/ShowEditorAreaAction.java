/*
 * Action labelled Show Editor Area that uses the workbench's shared default view image as its
 * icon.
 */
package com.velrator.cg.resource.nodeaction;

import com.velrator.cg.core.GUIManager;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.ISharedImages;

public class ShowEditorAreaAction extends Action {

	public ShowEditorAreaAction() {
		setText("Show Editor Area");
		setToolTipText("Show Editor Area");

		// Needs a workbench window at construction time, because the shared images are taken from
		// it.
		ISharedImages sharedImages = GUIManager.getWorkbenchWindow()
				.getWorkbench().getSharedImages();
		setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_DEF_VIEW));
	}

	public void run() {
		
		
	
	}

}
