/*
 * New-project wizard with no pages: finishing creates a code-generator project for the project
 * owning the current selection. performFinish requires a started CG service, a selection and a
 * supported toolchain, and asks before overwriting an existing CG project. It then initializes the
 * accelerator service, creates and activates the project, and updates panel actions on the display
 * thread. Finally it refreshes the project tree. Each failed check returns false, which keeps the
 * wizard open.
 */
package com.velrator.cg.wizard;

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
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

public class CodeGeneratorProjectWizard extends Wizard implements INewWizard 
{

    @Override
    public boolean performFinish()
    {

        if(!COMRegister.GetCGStarted(true))
        {
            return false;
        }

        IProject project = GUIManager.getSelectionOwnerProject();
        if(project == null)
        {
            GUIManager.openDialog(Messages.CreateCGProjectAction_DialogTitle_ERROR,
                    Messages.CreateCGProjectAction_NoSelectProject);
            return false;
        }
        // The toolchain is created once and used both for the support check and for creating the
        // project.
        AbstractToolchain toolchain = AbstractToolchain.createToolchain(project);
        if(!toolchain.isSupport())
        {
            GUIManager.openDialog(Messages.CreateCGProjectAction_DialogTitle_ERROR,
                    Messages.CreateCGProjectAction_NoSupportTarget);
            return false;
        }
        // hasCodeGenerator can be true while getCGProject returns null; in that case there is
        // nothing to unregister and creation still proceeds.
        if(ProjectManager.hasCodeGenerator(project))
        {
            if(GUIManager.openConfirmDialog(Messages.CreateCGProjectAction_DialogTitle_Warning,
                    Messages.CreateCGProjectAction_OverwriteProject))
            {
                CGProject cgproject = ProjectManager.getCGProject(project);
                if(cgproject != null)
                ProjectManager.unRegisterProject(cgproject);

            }
            else
                return false;
        }
        // Initialized before CreateCGProject on every finish.
        ComAcceleraterService.initialize();
        CGProject currentcgproject = ProjectManager.CreateCGProject(project,toolchain);
        // A null result skips activation, but the panel and tree refresh below still run, with
        // null passed to refreshProjectTree.
        if(currentcgproject != null)
        { 
            currentcgproject.active();
        }
        // syncExec runs the updates on the UI thread and blocks until they finish, so both panels
        // are updated before the tree refresh starts.
        GUIManager.getDisplay().syncExec(
              new Runnable() {
                  @Override
               public void run()
               {
                    CGModulePanel.getInstance().updateActions();
                    CGModulePanel.getInstance().updateContextActions();
                    CGCodePanel.getInstance().updateActions();
                    CGCodePanel.getInstance().updateContextActions();

              }
            
          });
        CGProjectUpdateArgs args = new CGProjectUpdateArgs();
        args.setDirtyItem(project);
        ProjectManager.refreshProjectTree(currentcgproject, args);
        return true;
    }


    public void init(IWorkbench workbench, IStructuredSelection selection)
    {
        
    }
    
  
    
    
    
    
    /**
     * No pages are added; the wizard goes straight to performFinish.
     */
    @Override
    public void addPages()
    {        
        
    }
    
}
