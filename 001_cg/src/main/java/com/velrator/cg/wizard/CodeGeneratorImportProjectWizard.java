/*
 * Import wizard that brings a code-generator project file into the project owning the current
 * selection. addPages adds the single path page when the CG service starts, and cancels otherwise.
 * performFinish checks the selection, asks before overwriting an existing CG project and asks the
 * page whether the import is supported. It then imports the file into the CG project's local file
 * path, loads and activates the project, and refreshes both panels and the project tree.
 */
package com.velrator.cg.wizard;

import com.velrator.cg.COMRegister;
import com.velrator.cg.core.GUIManager;
import com.velrator.cg.core.ProjectManager;
import com.velrator.cg.gui.CGCodePanel;
import com.velrator.cg.gui.CGModulePanel;
import com.velrator.cg.messageproperties.Messages;
import com.velrator.cg.project.CGProject;
import com.velrator.cg.project.CGProjectUpdateArgs;
import com.velrator.cg.toolchain.AbstractToolchain;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;

public class CodeGeneratorImportProjectWizard extends Wizard implements IImportWizard
{


    public void init(IWorkbench workbench, IStructuredSelection selection)
    {

    }

    @Override
    public boolean performFinish()
    {
       // If the service does not start, or the page rejects the import, the method returns false
       // and the wizard stays open.
       if(COMRegister.GetCGStarted(true))
       {
            IProject project = GUIManager.getSelectionOwnerProject();
            if(project == null)
            {
                GUIManager.openDialog(Messages.CreateCGProjectAction_DialogTitle_ERROR,
                        Messages.CreateCGProjectAction_NoSelectProject );
                // Returns true after the error dialog, so the wizard closes without importing.
                return true;
            }

            boolean needcreate = true;
            CGProject cgproject = ProjectManager.getCGProject(project);
            if(cgproject != null)
            {
                if(GUIManager.openConfirmDialog(
                        Messages.CreateCGProjectAction_DialogTitle_Warning,
                        Messages.CreateCGProjectAction_OverwriteProject ))
                {
                    needcreate = true;
                }
                else
                    needcreate = false;
            }
            // A declined overwrite closes the wizard and leaves the existing CG project untouched.
            if(!needcreate)
                return true;
            
            if(page.canImportProject(project))
            {
                if(cgproject == null)
                   cgproject = new CGProject(project,AbstractToolchain.createToolchain(project));
                else
                {
                    // The existing project object is unregistered and then reused, so it is loaded
                    // again from the newly imported file below.
                    ProjectManager.unRegisterProject(cgproject);
                }
                String desfilepath = cgproject.getCGProjectLocalFilePath();
                // The import writes to the CG project's local file path before LoadCGProject and
                // active run.
                page.importProject(project,desfilepath);
                ProjectManager.setCodeGeneratorExist(project,true);
                
                ProjectManager.LoadCGProject(cgproject);
                cgproject.active();
                cgproject.setTopNode(null);
                CGModulePanel.getInstance().updateActions();
                CGModulePanel.getInstance().updateContextActions();
                CGCodePanel.getInstance().updateActions();
                CGCodePanel.getInstance().updateContextActions();
                CGProjectUpdateArgs e = new CGProjectUpdateArgs();
                // The source project is marked dirty so the tree refresh covers it.
                e.setDirtyItem(cgproject.getSourceProject());
                ProjectManager.refreshProjectTree(cgproject, e);
                return true;
            }
        }
        
    
        return false;
    }

    /**
     * Created with the wizard, so addPages and performFinish use the same page and the path the
     * user entered.
     */
    ImportProjectWizardPage page = new ImportProjectWizardPage( "CG");
    
    @Override
    public void addPages()
    {
        if(COMRegister.GetCGStarted(true))
           addPage(page);
        else performCancel();
        
    }


}
