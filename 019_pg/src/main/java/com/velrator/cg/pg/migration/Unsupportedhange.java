/*
 * Handles a target device the platform service does not know by taking the project out of the code
 * generator. The project is unloaded if the manager holds it, and its shown flag is cleared;
 * DeviceMigrationContribution.isApplicable checks that flag.
 */
package com.velrator.cg.pg.migration;

import com.velrator.cg.core.ui.project.CGProjectManager;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;

public class Unsupportedhange extends Change
{

	protected String desDevice;
	protected IProject project;

	public Unsupportedhange(IProject project, String aDeviceName)
	{
		this.project = project;
		this.desDevice = aDeviceName;
	}

	@Override
	public String getName()
	{
		return DeviceMigration.NAME;
	}

	@Override
	public void initializeValidationData(IProgressMonitor pm)
	{
	}

	@Override
	public RefactoringStatus isValid(IProgressMonitor pm) throws CoreException
	{
		return new RefactoringStatus();
	}

	@Override
	public Change perform(IProgressMonitor pm) throws CoreException
	{
		// This method has no try block, so failures from the manager reach the caller instead of
		// being logged.
		pm.beginTask(DeviceMigration.TASKNAME, 1);

		if (CGProjectManager.hasProject(this.project)){
		    CGProjectManager.unloadProject(this.project);
		}
		CGProjectManager.setProjectShowed(this.project, false);

		pm.worked(1);
		pm.done();

		return null;
	}

	@Override
	public Object getModifiedElement()
	{
		return null;
	}
}
