/*
 * Unloads the code generator from the project behind a tree node. run saves that project, marks
 * its generator as absent and announces the deletion to listeners. It then rebuilds the toolbar
 * and context actions of both the module and code panels, and finally refreshes the project tree.
 */
package com.velrator.cg.resource.nodeaction;

import com.velrator.cg.core.ProjectManager;
import com.velrator.cg.gui.CGCodePanel;
import com.velrator.cg.gui.CGModulePanel;
import com.velrator.cg.messageproperties.Messages;
import com.velrator.cg.project.CGProject;
import com.velrator.cg.project.CGProjectDeleteArgs;
import com.velrator.cg.project.CGProjectUpdateArgs;
import com.velrator.cg.resource.Node;

public class CloseCodeGeneratorNodeAction extends NodeAction {
	
	
	public CloseCodeGeneratorNodeAction(Node node) {
		super(node);
		setText(Messages.CloseCodeGeneratorNodeAction_UnLoad);
		setImageDescriptor(Node.getImageDescriptor("Icons_UnloadCodePart"));
	}

	public void run() {
		CGProject cgproject = this.getNode().getSourceProject();
	
		// A node with no source project makes run do nothing.
		if (cgproject != null) {
			ProjectManager.saveProject(cgproject);
			ProjectManager.setCodeGeneratorExist(cgproject.getSourceProject(),false);
			ProjectManager.notifyProjectDelete(cgproject, new CGProjectDeleteArgs());
			
			// Both panels rebuild their toolbar and context actions after the generator is marked
			// absent.
			CGModulePanel.getInstance().updateActions();
			CGModulePanel.getInstance().updateContextActions();
			CGCodePanel.getInstance().updateActions();
			CGCodePanel.getInstance().updateContextActions();
			
		    // The update args name the underlying source project as the dirty item for the tree
		    // refresh.
		    CGProjectUpdateArgs e = new CGProjectUpdateArgs();
		    e.setDirtyItem(cgproject.getSourceProject());
			ProjectManager.refreshProjectTree(cgproject,e);
			
		}
	}
}
