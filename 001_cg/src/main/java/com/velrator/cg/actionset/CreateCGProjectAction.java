/*
 * Creates a code-generator project for the project that owns the current workbench selection. It
 * shows an error dialog if nothing is selected or if the project's toolchain is missing or
 * unsupported. If the project already has a code generator, the user must confirm before the
 * existing CGProject is unregistered and replaced. After the accelerator service is initialized
 * and the new project is created and activated, the module and code panels refresh their actions
 * and the project tree is refreshed.
 */
package com.velrator.cg.actionset;

import com.velrator.cg.COMRegister;
import com.velrator.cg.core.GUIManager;
import com.velrator.cg.core.ProjectManager;
import com.velrator.cg.gui.CGCodePanel;
import com.velrator.cg.gui.CGModulePanel;
import com.velrator.cg.interop.ComAcceleraterService;
import com.velrator.cg.messageproperties.Messages;
import com.velrator.cg.project.CGProject;
import com.velrator.cg.project.CGProjectUpdateArgs;
import com.velrator.cg.toolchain.AbstractToolchain;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

public class CreateCGProjectAction implements IWorkbenchWindowActionDelegate
{
	@Override
	public void run(IAction action) {
		// The run stops silently unless COMRegister.GetCGStarted(true) returns true.
		if(!COMRegister.GetCGStarted(true))
			return;
		IProject select = GUIManager.getSelectionOwnerProject();
		if(select == null)
		{
			GUIManager.openDialog(Messages.CreateCGProjectAction_DialogTitle_ERROR, Messages.CreateCGProjectAction_NoSelectProject);
			return;
		}
		AbstractToolchain tool = AbstractToolchain.createToolchain(select);
		if(tool != null && tool.isSupport())
		{
			// Overwriting needs the user's consent, and the old registration is removed first so
			// that CreateCGProject does not run while the previous CGProject is still registered.
			if(ProjectManager.hasCodeGenerator(select))
			{
				if(!GUIManager.openConfirmDialog(Messages.CreateCGProjectAction_DialogTitle_Warning, 
												Messages.CreateCGProjectAction_OverwriteProject))
					return;
				CGProject pro = ProjectManager.getCGProject(select);
				if(pro != null)
				{
					ProjectManager.unRegisterProject(pro);
				}
			}
			ComAcceleraterService.initialize();
			CGProject project = ProjectManager.CreateCGProject(select,tool);
			if(project != null)
				project.active();
			CGModulePanel.getInstance().updateActions();
			CGModulePanel.getInstance().updateContextActions();
			CGCodePanel.getInstance().updateActions();
			CGCodePanel.getInstance().updateContextActions();
			CGProjectUpdateArgs args = new CGProjectUpdateArgs();
			// Marking the selected project as the dirty item scopes the tree refresh to that
			// project.
			args.setDirtyItem(select);
			ProjectManager.refreshProjectTree(project ,args);
		}
		else 
		{
			GUIManager.openDialog(Messages.CreateCGProjectAction_DialogTitle_ERROR,
					  Messages.CreateCGProjectAction_NoSupportTarget);
		}
	}

	/**
	 * Left empty because run reads the selection itself through GUIManager, not from this
	 * callback.
	 */
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		
	}

	@Override
	public void dispose() {
		
	}

	@Override
	public void init(IWorkbenchWindow window) {
		
	}

}
