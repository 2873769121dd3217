/*
 * Menu action that removes a code-generator project from the navigator. Inside a project-service
 * operation it resolves the attached workspace project, unloads it, marks it as not shown and
 * refreshes the explorer.
 */
package com.velrator.cg.core.ui.navigator;

import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.IProjectService;
import com.velrator.cg.core.ui.CoreUIUtility;
import com.velrator.cg.core.ui.Messages;
import com.velrator.cg.core.ui.project.CGProjectManager;
import com.velrator.cg.core.ui.utility.CGWorkbenchUtility;
import com.velrator.cg.core.utility.ServiceWriter;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.action.Action;

public class CloseProjectAction extends Action
{
  /**
   * Set once at construction; run acts on this project.
   */
  private ICGProject cgProject;

  public CloseProjectAction(ICGProject cgProject)
  {
    this.cgProject = cgProject;
    this.setText(Messages.action_unload);
    this.setImageDescriptor(CoreUIUtility.getImageDescriptor("resources/icons/Icons_UnloadCodePart.png"));
  }

  public void run()
  {
    ServiceWriter<IProjectService> closeProject = new ServiceWriter<IProjectService>(IProjectService.class)
    {
      @Override
      protected void operation(IProjectService service)
      {
        IProject project = (IProject) service.getAttachment(cgProject);
        // If no workspace project is attached, nothing is unloaded or refreshed.
        if (project != null)
        {
          CGProjectManager.unloadProject(project);
          // Clearing the shown flag stops ContentProvider.getChildren from reloading the project
          // on the next refresh, since it loads a project only while that flag is set.
          CGProjectManager.setProjectShowed(project, false);
          CGWorkbenchUtility.refreshProjectExplorer(project);
        }
      }
    };
    closeProject.run();
  }
}
