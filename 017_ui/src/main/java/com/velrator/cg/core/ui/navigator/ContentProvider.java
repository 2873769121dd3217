/*
 * Supplies navigator children under workspace projects and keeps loaded code-generator projects in
 * step with the workspace lifecycle. getChildren returns the already-loaded code-generator project
 * of an open workspace project, or loads it when the project is marked as shown; getParent maps
 * back through the attachment. As a resource change listener, registered in the constructor and
 * removed in dispose, it unloads the code-generator project before its workspace project closes or
 * is deleted, and offers to save first on close when there are unsaved changes.
 */
package com.velrator.cg.core.ui.navigator;

import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.IProjectService;
import com.velrator.cg.core.ui.project.CGProjectManager;
import com.velrator.cg.core.ui.utility.CGWorkbenchUtility;
import com.velrator.cg.core.utility.ServiceWriter;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;

public class ContentProvider implements ICommonContentProvider, IResourceChangeListener
{
  /**
   * Registration happens on construction, so each instance must reach dispose or the workspace
   * keeps notifying it.
   */
  public ContentProvider()
  {
    ResourcesPlugin.getWorkspace().addResourceChangeListener(this);
  }

  public Object[] getChildren(Object parentElement)
  {
    // Non-projects, closed projects and projects that are neither loaded nor marked as shown all
    // get an empty array, and so does a null result from loadProject.
    if (parentElement instanceof IProject)
    {
      IProject project = (IProject) parentElement;
      if (project.isOpen())
      {
        if (CGProjectManager.hasProject(project))
        {
          return new Object[] { CGProjectManager.getProject(project) };
        }
        else if (CGProjectManager.getProjectShowed(project))
        {
          ICGProject cgProject = CGProjectManager.loadProject(project);
          if (cgProject != null)
          {
            return new Object[] { cgProject };
          }
        }
      }
    }
    return new Object[0];
  }

  public Object[] getElements(Object element)
  {
    return null;
  }

  public Object getParent(Object element)
  {
    if (element instanceof ICGProject)
    {
      return CGProjectManager.getAttachment((ICGProject)element);
    }
    return null;
  }

  public boolean hasChildren(Object parentElement)
  {
    if (parentElement instanceof IProject)
    {
      // This is a cheap check on the open state alone; getChildren decides whether anything is
      // actually returned.
      return ((IProject) parentElement).isOpen();

    }
    else if (parentElement instanceof ICGProject)
    {
      return true;
    }

    return false;
  }

  public void restoreState(IMemento memento)
  {
  }

  public void saveState(IMemento memento)
  {
  }

  public void init(ICommonContentExtensionSite site)
  {
  }

  public void dispose()
  {
    ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
  }

  public void resourceChanged(IResourceChangeEvent event)
  {
    IResource resource = event.getResource();
    // For PRE_CLOSE and PRE_DELETE the event's resource is the project itself; other event types
    // are ignored here.
    if (resource instanceof IProject)
    {
      final IProject project = (IProject) resource;

      if (event.getType() == IResourceChangeEvent.PRE_CLOSE)
      {
        if (CGProjectManager.hasProject(project))
        {
          // Offer to save unsaved changes before the closing project is unloaded
          Display.getDefault().asyncExec(new Runnable()
          {
            public void run()
            {
              ICGProject cgProject = CGProjectManager.getProject(project);
              // A project with no unsaved changes skips the prompt and is unloaded directly.
              if (cgProject.isDirty())
              {
                String[] buttons = { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL };
                MessageDialog d = new MessageDialog(CGWorkbenchUtility.getShell(), "Save Resource", null, "Save 'Code Generator'", MessageDialog.QUESTION, buttons, 0);
                // Only button index 0, YES, saves; any other return code skips saving.
                if (d.open() == 0)
                {
                  CGProjectManager.saveProject(cgProject);
                  // Besides the closing project, every project the service lists is saved as well.
                  ServiceWriter<IProjectService> saveProject = new ServiceWriter<IProjectService>(IProjectService.class)
                  {
                    @Override
                    protected void operation(IProjectService service)
                    {
                      for (ICGProject cgProject : service.getProjects())
                      {
                        CGProjectManager.saveProject(cgProject);
                      }
                    }
                  };
                  saveProject.run();
                }
              }
              // The unload runs whether or not the user chose to save.
              CGProjectManager.unloadProject(project);
            }
          });
        }
      }
      else if (event.getType() == IResourceChangeEvent.PRE_DELETE)
      {
        // On deletion the project is unloaded at once, with no save prompt.
        if (CGProjectManager.hasProject(project))
        {
          CGProjectManager.unloadProject(project);
        }
      }
    }
  }
}
