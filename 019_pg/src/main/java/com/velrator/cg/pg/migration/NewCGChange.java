/*
 * Replaces a project's cgpx with one generated from scratch for the target device. It is used when
 * the target is in another series or has another pin count. Generation reads the existing cgpx
 * memento to pick a toolchain adapter, and nothing is written when no adapter matches. An open
 * project is unloaded first and always reloaded afterwards.
 */
package com.velrator.cg.pg.migration;

import com.velrator.cg.core.service.project.CGPXMemento;
import com.velrator.cg.core.ui.project.CGProjectManager;
import com.velrator.cg.pg.PGUtility;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;

public class NewCGChange extends Change
{
	protected String desDevice;
	protected IProject project;

	public NewCGChange(IProject project, String aDeviceName)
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

	/**
	 * Exceptions are logged and swallowed; the null return means no undo change is offered.
	 */
	@Override
	public Change perform(IProgressMonitor pm) throws CoreException
	{
		try
		{
			pm.beginTask(DeviceMigration.TASKNAME, 1);

			if (CGProjectManager.hasProject(this.project)){
				// change device for opened cg project
				createNewCGForOpenedProject(this.project);
			}else{
				// change device for closed cg project
				createNewCGForClosedProject(this.project);
			}
			
			pm.worked(1);
			pm.done();
		}
		catch(Exception aException)
		{
			PGUtility.logException(getClass(), "Fail to create", aException); 
		}

		return null;
	}

	/**
	 * Unlike the open path, this path does no unload or reload, since hasProject returned false.
	 */
	private void createNewCGForClosedProject(IProject project)
	{
		CGPXMemento cgpxMemento = CGProjectManager.getCGPXMemento(project);
		IToolchainAdapter toolchainAdapter = AbstractToolchainAdapter.getToolchainAdapter(project, this.desDevice, cgpxMemento);
		if (toolchainAdapter != null){
			toolchainAdapter.generatorCGPX();
		}
	}

	private void createNewCGForOpenedProject(IProject project)
	{
		// 1. Unload project
		CGProjectManager.unloadProject(project);

		// The finally block reloads the project even when generation throws, so the project is not
		// left unloaded.
		try
		{
			// 2. Create cg cpgx file
			CGPXMemento cgpxMemento = CGProjectManager.getCGPXMemento(project);
			IToolchainAdapter toolchainAdapter = AbstractToolchainAdapter.getToolchainAdapter(project, this.desDevice, cgpxMemento);
			if (toolchainAdapter != null){
				toolchainAdapter.generatorCGPX();
			}
		}
		finally
		{
			// 3. Load cg project
			CGProjectManager.loadProject(project);
		}
	}

	@Override
	public Object getModifiedElement()
	{
		return null;
	}

}
