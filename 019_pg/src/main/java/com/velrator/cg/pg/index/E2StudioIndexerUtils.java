/*
 * Refreshes the CDT index of the C/C++ projects that contain a given file-system location. The
 * location is mapped to workspace containers, and their projects are collected as C project
 * handles. One background job then updates the index for all of those projects after a delay that
 * is read once, when the class loads.
 */
package com.velrator.cg.pg.index;

import com.velrator.cg.core.utility.indexer.IIndexerUtils;
import com.velrator.cg.pg.PGUtility;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

public class E2StudioIndexerUtils implements IIndexerUtils {
	/**
	 * Delay in milliseconds, defaulting to 3000; the property must parse as a long, or class
	 * initialization fails with NumberFormatException.
	 */
	private static final String DELAY_STRING = System.getProperty("com.velrator.cg.freshenAllFilesDelay", "3000");
	private static final long DELAY_LONG = Long.parseLong(DELAY_STRING);

	@Override
	public void freshenAllFiles(IPath path) throws CoreException
	{
		IContainer[] containers = ResourcesPlugin.getWorkspace().getRoot().findContainersForLocationURI(path.toFile().toURI());
		// A set, so a project reached through several containers is updated only once.
		final Set<ICProject> cProjects = new HashSet<ICProject>();
		for(IContainer container : containers)
		{
			IProject project = container.getProject();
			ICProject cProject = CCorePlugin.getDefault().getCoreModel().create(project);
	
			if (cProject != null)
			{
				cProjects.add(cProject);
			}			
		}

		if (!cProjects.isEmpty())
		{
			Job job = new Job(this.getClass().getName())
			{
				@Override
				public IStatus run(IProgressMonitor monitor)
				{
					try
					{
						// index update flags
						CCorePlugin.getIndexManager().update(cProjects.toArray(new ICProject[cProjects.size()]), 9);
					}
					catch (CoreException e)
					{
						PGUtility.log(new Status(IStatus.ERROR, "com.velrator.cg.pg", e.getMessage(), e));
					}
					// Failures are logged and the job still returns OK, so no error status reaches
					// the job framework.
					return Status.OK_STATUS;
				}
			};
			job.setPriority(Job.LONG);
			job.setSystem(true);
			job.schedule(DELAY_LONG);
		}
	}
}
