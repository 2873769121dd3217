/*
 * Moves a compatible project to the new device: it loads the cgpx content into the project
 * service, switches the platform and writes the result back. perform picks the path according to
 * whether CGProjectManager already holds the project. A closed project is read from its cgpx file
 * into a temporary CGProject. An open project is first saved to a memento and unloaded, then
 * rebuilt from that memento. Both paths write through saveProjectFile and remove the service's
 * copy; the open path then reloads the project from the written file.
 */
package com.velrator.cg.pg.migration;

import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;
import com.velrator.cg.core.service.project.CGProject;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.IProjectService;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.ui.project.CGProjectManager;
import com.velrator.cg.core.utility.ServiceWriter;
import com.velrator.cg.pg.PGUtility;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import lombok.SneakyThrows;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;

public class DeviceMigrationChange extends Change
{
	protected String desDevice;
	protected IProject project;

	public DeviceMigrationChange(IProject project, String aDeviceName)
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
	 * Exceptions are logged and not rethrown, and null is returned, so no undo change is offered.
	 */
	@Override
	public Change perform(IProgressMonitor pm) throws CoreException
	{
		try
		{
			pm.beginTask(DeviceMigration.TASKNAME, 1);

			if (CGProjectManager.hasProject(this.project)){
				// change device for opened cg project
				changeDeviceForOpenedProject(this.project);
			}else{
				// change device for closed cg project
				changeDeviceForClosedProject(this.project);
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

	private void changeDeviceForClosedProject(IProject project)
	{
		ServiceWriter<IProjectService> changeDevice = new ServiceWriter<IProjectService>(IProjectService.class)
		{
			@Override
			@SneakyThrows
			protected void operation(IProjectService service)
			{
				IPath inputFile = CGProjectManager.getCGPXPath(project);

				Memento rootMemento = null;
				try (Reader reader = new InputStreamReader(new FileInputStream(inputFile.toFile()), "UTF-8"))
				{
					rootMemento = Memento.load(reader);
				}
				catch (FileNotFoundException ex)
				{
					PGUtility.logException(getClass(), "Fail to laod cpgx file because file does not exist.", ex);
				}
				catch (IOException ex)
				{
					PGUtility.logException(getClass(), "Fail to laod cpgx file.", ex);
				}

				// The cgpx file's parent folder and base name identify the temporary project. For
				// a file bar.cgpx inside folder foo, that gives foo and bar.
				IPath projectPaht = inputFile.removeLastSegments(1);
				String projectName = inputFile.removeFileExtension().lastSegment();

				ICGProject cgProject = new CGProject(projectPaht, projectName);

				// 1. Load project from cpgx file to inner projects and computers
				service.loadProjectFromCGPX(inputFile, cgProject, project, rootMemento, null, false); 

				// 2. Update project with new target device 
				IPlatform newPlatform = PlatformUtility.getPlatform(desDevice);
				service.changePlatform(cgProject, newPlatform);

				// 3. Save project to cpgx file
				Memento root = service.saveProject(cgProject);
				try
				{
					saveProjectFile(inputFile, root);
				}
				catch (IOException aException)
				{
					PGUtility.logException(getClass(), "Fail to save project file", aException); //$NON-NLS-1$
				}
				
				// 4. Remove project from inner projects and computers
				service.removeProject(cgProject);
			}
		};

		changeDevice.run();
	}

	private void changeDeviceForOpenedProject(IProject project)
	{
		ServiceWriter<IProjectService> changeDevice = new ServiceWriter<IProjectService>(IProjectService.class)
		{
			@Override
			@SneakyThrows
			protected void operation(IProjectService service)
			{
				// The same ICGProject instance is reused for the reload below, so the service gets
				// back the object it held before unloading.
				ICGProject cgProject = CGProjectManager.getProject(project); // from inner project data storage

				// 1. Save project data to Memento 
				Memento rootMemento = service.saveProject(cgProject);
				
				// 2. Unload project
				CGProjectManager.unloadProject(project);
				
				IPath inputFile = CGProjectManager.getCGPXPath(project);
				// The finally block always removes the service copy and reloads the project from
				// the cgpx file. The manager therefore ends with a loaded project even if a step
				// fails; if the write did not happen, it reloads the old file.
				try
				{
					// 3. Load project to inner projects and computers
					service.loadProjectFromCGPX(inputFile, cgProject, project, rootMemento, null, false); 

					// 4. Update project with new target device 
					IPlatform newPlatform = PlatformUtility.getPlatform(desDevice);
					service.changePlatform(cgProject, newPlatform);
				
					// 5. Save project to cpgx file
					Memento root = service.saveProject(cgProject);
					try
					{
						saveProjectFile(inputFile, root);
					}
					catch (IOException aException)
					{
						PGUtility.logException(getClass(), "Fail to save project file", aException); //$NON-NLS-1$
					}
				}
				finally
				{
					// 6. Remove project from inner projects and computers
					service.removeProject(cgProject);
					
					// 7. Load project by cpgx file
					CGProjectManager.loadProject(project);
				}
			}
		};

		changeDevice.run();
	}

	/**
	 * Writes the project memento to a sibling temporary file and moves that over the cgpx file, so
	 * a failed write leaves the old file in place.
	 */
	private static void saveProjectFile(IPath inputFile, Memento root) throws IOException
	{
		// Example: for bar.cgpx the temporary file is bar.cgpx.tmp in the same folder.
		Path target = inputFile.toFile().toPath();
		Path temp = target.resolveSibling(target.getFileName() + ".tmp");
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(temp.toFile()),"UTF-8"))
		{
			Memento.save(writer, root);
			writer.flush();
		}
		// REPLACE_EXISTING is needed because the target cgpx normally exists already; without it
		// the move throws FileAlreadyExistsException.
		Files.move(temp, target, StandardCopyOption.REPLACE_EXISTING);
	}

	@Override
	public Object getModifiedElement()
	{
		return null;
	}

}
