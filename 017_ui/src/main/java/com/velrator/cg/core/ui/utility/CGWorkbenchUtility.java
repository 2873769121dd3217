/*
 * Static helpers that work through the active Eclipse workbench window: finding a shell, opening
 * information and confirmation dialogs, switching perspectives, showing views, refreshing
 * resources and the Project Explorer, and reading the project of the current tree selection. Most
 * of them start from getWorkbenchWindow, so they need an active window. getShell and the dialog
 * methods move their work onto the UI thread when called from another thread. The refresh helpers
 * run inside a workspace runnable scheduled on the project, and they log failures instead of
 * throwing.
 */
package com.velrator.cg.core.ui.utility;

import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.CoreUIUtility;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;

public class CGWorkbenchUtility
{
	/**
	 * The private constructor stops instantiation, because every member is static.
	 */
	private CGWorkbenchUtility()
	{
		
	}
	
	public static IWorkbenchPage getWorkbenchPage()
	{
		// This needs an active window, and the workbench reports none off the UI thread or when no
		// window has focus.
		return getWorkbenchWindow().getActivePage();
	}
	
	public static IWorkbenchWindow getWorkbenchWindow()
	{
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	}
	
	public static Shell getShell()
	{
		// Off the UI thread the active window is looked up on the UI thread, where it is known.
		if (Display.getCurrent() == null)
		{
			final Shell[] shell = new Shell[1];
			// syncExec blocks the caller until the nested call has run on the UI thread. There
			// Display.getCurrent() is non-null, so the recursion goes only one level deep. The
			// one-element array carries the result out of the lambda.
			PlatformUI.getWorkbench().getDisplay().syncExec(() -> shell[0] = getShell());
			return shell[0];
		}
		return getWorkbenchWindow().getShell();
	}
	
	public static void openDialog(final String title, final String message)
	{
		final Shell shell = CGWorkbenchUtility.getShell();
		final String localtitle = title;
		final String localmessage = message;
		// With no shell, nothing is shown and the message is silently dropped.
		if (shell != null)
		{
			// if it is in UI thread now then open dialog directly
			if (shell.getDisplay().getThread() == Thread.currentThread())
			{
				MessageDialog.openInformation(shell, title, message);
			}
			// if it is running in a long term thread then use asyn instead
			else 
			{
				// asyncExec returns at once, so the caller does not wait for the dialog. The final
				// copies are what the anonymous Runnable captures.
				shell.getDisplay().asyncExec(new Runnable() 
				{
				    @Override
					public void run() 
				    {
				    	MessageDialog.openInformation(shell, localtitle, localmessage);
				    }
				});
			}
		}
	}
	
	public static boolean openConfirmDialog(final String title, final String message)
	{
		final Shell shell = CGWorkbenchUtility.getShell();
		final String localtitle = title;
		final String localmessage = message;
		if (shell != null)
		{
			// if it is in UI thread now then open dialog directly
			if (shell.getDisplay().getThread() == Thread.currentThread())
			{
				// Off the UI thread the dialog is opened through syncExec below and the
				// user's choice is returned once the dialog closes.
				return MessageDialog.openConfirm(shell, title, message);
			}
			// if it is running in a long term thread then use syncExec to wait for the answer
			else 
			{
				// The one-element array lets the Runnable hand the user's choice back to this
				// thread.
				final boolean[] result = new boolean[1];
				shell.getDisplay().syncExec(new Runnable() 
				{
				    @Override
					public void run() 
				    {
				    	// The answer is stored so that the calling thread can return it.
				    	result[0] = MessageDialog.openConfirm(shell, localtitle, localmessage);
				    }
				});
				return result[0];
			}
		}
		// No shell gives false, the same answer as a cancelled dialog.
		return false;
	}
	
	public static void showPerspective(String perspectiveId)
	{
		// An unknown id leaves the current perspective unchanged.
		IPerspectiveDescriptor des = gerPerspectiveDescriptor(perspectiveId);
		if (des != null)
		{
			IWorkbenchPage page = CGWorkbenchUtility.getWorkbenchPage();
			page.setPerspective(des);
		}
	}
	private static IPerspectiveDescriptor gerPerspectiveDescriptor(
			String perspectiveId)
	{
		IPerspectiveDescriptor[] des = PlatformUI.getWorkbench().getPerspectiveRegistry().getPerspectives();
		for (int i = 0; i < des.length; i++)
		{
			// The match ignores case, and the first registered descriptor that matches wins.
			if (des[i].getId().equalsIgnoreCase(perspectiveId))
			{
				return des[i];
			}
		}
		return null;
	}
	
	public static void showView(String viewId)
	{
		try {
			// showView opens the view or brings it to the front. If it cannot be created, the
			// error is only logged.
			CGWorkbenchUtility.getWorkbenchPage().showView(viewId);
		} catch (PartInitException e) {
			CoreUIUtility.logException("Fail to show view", e);
		}
	}
	
	public static void refreshLocal(IProject project, final IResource resource)
	{
		IWorkspaceRunnable refreshRunable = new IWorkspaceRunnable()
        {
            @Override
			public void run(IProgressMonitor monitor) throws CoreException 
            {
            	// DEPTH_INFINITE refreshes the resource and all of its descendants. The null
            	// monitor means no progress is reported.
            	resource.refreshLocal(IResource.DEPTH_INFINITE, null); 
            }
        };
        try
        {
            // Using the project as the scheduling rule keeps other workspace changes to it out
            // while this runs. AVOID_UPDATE holds back resource change notifications until the
            // runnable ends.
            ResourcesPlugin.getWorkspace().run(refreshRunable, project,  IWorkspace.AVOID_UPDATE, null);
        } catch (CoreException e)
        {
            CoreUIUtility.logException("Fail to refresh explorer of project", e);
        }
	}
	
	public static void refreshCGProjectExplorer(IProject project,
			final ICGProject cgProject) 
	{
		IWorkspaceRunnable refreshRunable = new IWorkspaceRunnable()
        {
            @Override
			public void run(IProgressMonitor monitor) throws CoreException 
            {
            	IWorkbenchWindow ww = CGWorkbenchUtility.getWorkbenchWindow();
    	        IWorkbenchPage ap = ww.getActivePage();
    	        // If the Project Explorer is not open, or is not a CommonNavigator, nothing is
    	        // refreshed.
    	        IViewPart view = ap.findView(IPageLayout.ID_PROJECT_EXPLORER);
    	        if (view instanceof CommonNavigator) 
    	        {
    	            CommonViewer viewer = ((CommonNavigator) view)
    	                    .getCommonViewer();
    	            try 
    	            {
    	                // Redraw is turned off so the tree is not repainted for each refreshed
    	                // element. The finally block turns it back on even if the refresh throws.
    	                viewer.getControl().setRedraw(false);
    	                // The true argument also updates the labels of the refreshed elements, not
    	                // just the tree structure.
    	                viewer.refresh(cgProject, true);
    	            } finally {
    	                viewer.getControl().setRedraw(true);
    	            }
    	        }
            }
        };
        try
        {
            ResourcesPlugin.getWorkspace().run(refreshRunable, project,  IWorkspace.AVOID_UPDATE, null);
        } catch (Exception e)
        {
            CoreUIUtility.logException("Fail to refresh explorer of project", e);
        }
	}
	public static void refreshProjectExplorer(IProject project) 
	{
	    IWorkspaceRunnable refreshRunable = new IWorkspaceRunnable()
        {
            @Override
            public void run(IProgressMonitor monitor) throws CoreException
            {
                IWorkbenchWindow ww = CGWorkbenchUtility.getWorkbenchWindow();
                IWorkbenchPage ap = ww.getActivePage();
                IViewPart view = ap.findView(IPageLayout.ID_PROJECT_EXPLORER);
                if (view instanceof CommonNavigator)
                {
                    CommonViewer viewer = ((CommonNavigator) view).getCommonViewer();
                    try
                    {
                        viewer.getControl().setRedraw(false);
                        // This is the same sequence as refreshCGProjectExplorer, but the refresh
                        // starts from the workspace project node.
                        viewer.refresh(project, true);
                    }
                    finally
                    {
                        viewer.getControl().setRedraw(true);
                    }
                }
            }
        };
        try
        {
            ResourcesPlugin.getWorkspace().run(refreshRunable, project, IWorkspace.AVOID_UPDATE, null);
        }
        catch (Exception e)
        {
            CoreUIUtility.logException("Fail to refresh explorer of project", e);
        }
	}
	
	public static IProject getSelectionProject()
	{
		ISelection s = CGWorkbenchUtility.getWorkbenchWindow().getSelectionService().getSelection();
		if (s instanceof TreeSelection)
		{
			TreeSelection treenode = (TreeSelection) s;
			TreePath[] tpaths = treenode.getPaths();
			// Only the first selected path is used. Its first segment is the tree root, so for a
			// path project/src/A.java the project node is taken.
			if (treenode != null && tpaths.length > 0)
			{
				return getSelectionProject((tpaths[0]).getFirstSegment());
			}
		}
		return null;
	}

	private static IProject getSelectionProject(Object selection) 
	{
		// Roots that are not workspace resources, and null, give no project.
		if (selection != null && selection instanceof IResource)
		{
			IResource resource = (IResource)selection;
			return resource.getProject();
		}
		return null;
	}
}
