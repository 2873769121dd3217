package com.velrator.cg.core.ui.project;

import com.velrator.cg.core.service.project.CGPXMemento;
import com.velrator.cg.core.service.project.CGProject;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.IProjectService;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.ui.CoreUIUtility;
import com.velrator.cg.core.utility.ServiceReader;
import com.velrator.cg.core.utility.ServiceWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.QualifiedName;

/**
 * Keeps the code generator projects of the workspace projects: each IProject owns at most one
 * CG project, read from and written to
 * {@code <project>/.settings/CodeGenerator/<project name>.cgpx} (UTF-8 Memento XML). It also
 * tracks the active project and tells the registered listeners about load, unload, reload and
 * activation changes.
 */
public class CGProjectManager
{
	/** Folder of the project settings, relative to the project. */
	public static final String SETTINGS_FOLDER = ".settings";
	/** Folder of the code generator settings, inside the settings folder. */
	public static final String CG_FOLDER = "CodeGenerator";
	/** Extension of the code generator project file. */
	public static final String CGPX_EXTENSION = "cgpx";

	/** Persistent property of an IProject that says whether its CG project is shown. */
	private static final QualifiedName PROJECT_SHOWED = new QualifiedName(CoreUIUtility.PLUGIN_ID, "projectShowed");

	/**
	 * Guarded by the class lock, like activeProject: every read and write sits in a synchronized
	 * method or block on CGProjectManager.class.
	 */
	private static final Map<IProject, ICGProject> projects = new HashMap<IProject, ICGProject>();
	/**
	 * Listeners are notified outside the lock. Copy-on-write lets a listener add or remove
	 * listeners during a notification without breaking the loop.
	 */
	private static final List<ICGProjectListener> listeners = new CopyOnWriteArrayList<ICGProjectListener>();
	private static ICGProject activeProject = null;

	private CGProjectManager()
	{
	}

	/**
	 * The file system path of the project's .cgpx file, whether or not the file exists.
	 */
	public static IPath getCGPXPath(IProject project)
	{
		// Example: a project at /ws/demo gives /ws/demo/.settings/CodeGenerator/demo.cgpx.
		return project.getLocation().append(SETTINGS_FOLDER).append(CG_FOLDER)
				.append(project.getName()).addFileExtension(CGPX_EXTENSION);
	}

	public static boolean getCGPXFileExist(IProject project)
	{
		return getCGPXPath(project).toFile().isFile();
	}

	/**
	 * Creates the .cgpx file (empty) and its folders on disk; an existing file is kept as it is.
	 * The file system is used directly, as the callers write the file the same way, so no
	 * workspace scheduling rule is needed.
	 */
	public static void createCGPXFile(IProject project)
	{
		File file = getCGPXPath(project).toFile();
		try
		{
			// This may fail without an exception; createNewFile then throws, which is logged
			// below.
			file.getParentFile().mkdirs();
			// This returns false for an existing file, which is left untouched.
			file.createNewFile();
		}
		catch (IOException e)
		{
			CoreUIUtility.logException("Fail to create project file", e);
		}
	}

	/**
	 * Reads the .cgpx file of the project without loading it; null when the file is missing or
	 * cannot be read.
	 */
	public static CGPXMemento getCGPXMemento(IProject project)
	{
		Memento root = readCGPX(getCGPXPath(project));
		if (root == null)
		{
			return null;
		}
		return new CGPXMemento(root);
	}

	public static boolean getProjectShowed(IProject project)
	{
		try
		{
			// A property never set reads as null, and parseBoolean(null) is false, so such a
			// project counts as not shown.
			return Boolean.parseBoolean(project.getPersistentProperty(PROJECT_SHOWED));
		}
		catch (CoreException e)
		{
			CoreUIUtility.logException("Fail to read project property", e);
		}
		return false;
	}

	public static void setProjectShowed(IProject project, boolean showed)
	{
		try
		{
			project.setPersistentProperty(PROJECT_SHOWED, Boolean.toString(showed));
		}
		catch (CoreException e)
		{
			CoreUIUtility.logException("Fail to write project property", e);
		}
	}

	public static synchronized boolean hasProject(IProject project)
	{
		return projects.containsKey(project);
	}

	/**
	 * The loaded CG project of the IProject, or null when none is loaded.
	 */
	public static synchronized ICGProject getProject(IProject project)
	{
		return projects.get(project);
	}

	/**
	 * The object the project service keeps with the CG project; for the projects loaded here it
	 * is the IProject.
	 */
	public static Object getAttachment(final ICGProject cgProject)
	{
		ServiceReader<IProjectService, Object> getAttachment = new ServiceReader<IProjectService, Object>(IProjectService.class)
		{
			@Override
			protected Object operation(IProjectService service)
			{
				return service.getAttachment(cgProject);
			}
		};
		return getAttachment.run();
	}

	/**
	 * Loads the CG project from the project's .cgpx file in the foreground. An already loaded
	 * project is returned as it is; null when the file is missing, unreadable or the service
	 * does not keep the project.
	 */
	public static ICGProject loadProject(final IProject project)
	{
		// The lock covers only the lookup. Reading the file and calling the service run without
		// it.
		synchronized (CGProjectManager.class)
		{
			ICGProject loaded = projects.get(project);
			if (loaded != null)
			{
				return loaded;
			}
		}

		final IPath path = getCGPXPath(project);
		final Memento root = readCGPX(path);
		if (root == null)
		{
			return null;
		}

		// Folder and bare name, e.g. .../CodeGenerator and "demo", so the project names the same
		// .cgpx file.
		final ICGProject cgProject = new CGProject(path.removeLastSegments(1), path.removeFileExtension().lastSegment());
		ServiceReader<IProjectService, Boolean> load = new ServiceReader<IProjectService, Boolean>(IProjectService.class)
		{
			@Override
			protected Boolean operation(IProjectService service)
			{
				service.loadProjectFromCGPX(path, cgProject, project, root, null, true);
				return service.containProject(cgProject);
			}
		};
		// A null result from the service call counts as a failed load too.
		if (!Boolean.TRUE.equals(load.run()))
		{
			return null;
		}

		// The project is stored before the listeners hear of it, so a listener calling getProject
		// finds it.
		synchronized (CGProjectManager.class)
		{
			projects.put(project, cgProject);
		}
		CGProjectEvent event = new CGProjectEvent(cgProject);
		for (ICGProjectListener listener : listeners)
		{
			listener.projectLoaded(event);
		}
		return cgProject;
	}

	/**
	 * Removes the CG project of the IProject from the project service without saving it. An
	 * active project is deactivated first.
	 */
	public static void unloadProject(IProject project)
	{
		final ICGProject cgProject;
		synchronized (CGProjectManager.class)
		{
			cgProject = projects.remove(project);
		}
		if (cgProject == null)
		{
			return;
		}
		// Listeners get the deactivation while the project is still kept by the service.
		if (getActiveProject() == cgProject)
		{
			setActiveProject(null);
		}

		ServiceWriter<IProjectService> unload = new ServiceWriter<IProjectService>(IProjectService.class)
		{
			@Override
			protected void operation(IProjectService service)
			{
				service.removeProject(cgProject);
			}
		};
		unload.run();

		CGProjectEvent event = new CGProjectEvent(cgProject);
		for (ICGProjectListener listener : listeners)
		{
			listener.projectUnloaded(event);
		}
	}

	/**
	 * Writes the CG project to the .cgpx file of its attached IProject and refreshes that file
	 * in the workspace.
	 */
	public static void saveProject(final ICGProject cgProject)
	{
		// With no IProject attached (null or another type), nothing is written.
		Object attachment = getAttachment(cgProject);
		if (!(attachment instanceof IProject))
		{
			return;
		}
		final IProject project = (IProject) attachment;
		ServiceReader<IProjectService, Memento> save = new ServiceReader<IProjectService, Memento>(IProjectService.class)
		{
			@Override
			protected Memento operation(IProjectService service)
			{
				return service.saveProject(cgProject);
			}
		};
		Memento root = save.run();
		if (root == null)
		{
			return;
		}

		IPath path = getCGPXPath(project);
		// The folders may not exist yet. The FileOutputStream replaces any previous content.
		path.removeLastSegments(1).toFile().mkdirs();
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(path.toFile()), StandardCharsets.UTF_8))
		{
			Memento.save(writer, root);
			writer.flush();
		}
		catch (IOException e)
		{
			CoreUIUtility.logException("Fail to save project file", e);
			return;
		}

		try
		{
			// The file was written through java.io, so the workspace must be refreshed to see it.
			project.getFolder(SETTINGS_FOLDER).refreshLocal(IResource.DEPTH_INFINITE, null);
		}
		catch (CoreException | RuntimeException e)
		{
			// e.g. the calling thread holds a scheduling rule that does not contain the folder
			CoreUIUtility.logException("Fail to refresh project file", e);
		}
	}

	/**
	 * Rebuilds the CG project in the project service from its current state and tells the
	 * listeners.
	 */
	public static void relaodProject(final ICGProject cgProject)
	{
		ServiceWriter<IProjectService> reload = new ServiceWriter<IProjectService>(IProjectService.class)
		{
			@Override
			protected void operation(IProjectService service)
			{
				service.reloadProject(cgProject);
			}
		};
		reload.run();

		CGProjectEvent event = new CGProjectEvent(cgProject);
		for (ICGProjectListener listener : listeners)
		{
			listener.projectReloaded(event);
		}
	}

	public static synchronized ICGProject getActiveProject()
	{
		return activeProject;
	}

	/**
	 * Makes the project the active one; the previous active project is deactivated first.
	 * Setting the project that is already active does nothing, and null only deactivates.
	 */
	public static void setActiveProject(ICGProject cgProject)
	{
		ICGProject oldProject;
		synchronized (CGProjectManager.class)
		{
			oldProject = activeProject;
			// This compares identity: an equal but distinct project still counts as a change.
			if (oldProject == cgProject)
			{
				return;
			}
			activeProject = cgProject;
		}
		// Events go out after the lock is released, the deactivation of the old project before the
		// activation of the new one.
		if (oldProject != null)
		{
			CGProjectEvent event = new CGProjectEvent(oldProject);
			for (ICGProjectListener listener : listeners)
			{
				listener.projectDeactived(event);
			}
		}
		if (cgProject != null)
		{
			CGProjectEvent event = new CGProjectEvent(cgProject);
			for (ICGProjectListener listener : listeners)
			{
				listener.projectActived(event);
			}
		}
	}

	public static void addProjectListener(ICGProjectListener listener)
	{
		// Duplicates are kept out, so each listener hears each event once.
		if (!listeners.contains(listener))
		{
			listeners.add(listener);
		}
	}

	public static void removeProjectListener(ICGProjectListener listener)
	{
		listeners.remove(listener);
	}

	/**
	 * Reads a .cgpx file as UTF-8; null when it is missing, empty or unreadable.
	 */
	private static Memento readCGPX(IPath path)
	{
		// An empty file, such as one just made by createCGPXFile, gives null instead of a parse
		// error.
		if (!path.toFile().isFile() || path.toFile().length() == 0)
		{
			return null;
		}
		try (Reader reader = new InputStreamReader(new FileInputStream(path.toFile()), StandardCharsets.UTF_8))
		{
			return Memento.load(reader);
		}
		catch (Exception e)
		{
			// Any failure while parsing, not only I/O, is logged with the path and gives null.
			CoreUIUtility.logException("Fail to load project file " + path.toOSString(), e);
		}
		return null;
	}
}
