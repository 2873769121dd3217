package com.velrator.cg.pg;

import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.IPlatformService;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.IProjectService;
import com.velrator.cg.core.service.toolchain.IToolchainService;
import com.velrator.cg.core.service.toolchain.IToolchainServiceEntry;
import com.velrator.cg.core.utility.ServiceReader;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IManagedProject;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class PGUtility {

	public static final String PLUGIN_ID = "com.velrator.cg.pg";

	private PGUtility() {
	}

	/**
	 * Returns the Entry for the specified path in this bundle.
	 * 
	 * @param path
	 *            The path name of the entry to find.
	 * @return Entry for the specified path in this bundle.
	 */
	public static URL getEntry(final String path) {
		// Looks up the bundle that loaded this class, so paths are resolved inside this plugin
		// rather than the caller's.
		final Bundle bundle = FrameworkUtil.getBundle(PGUtility.class);
		return bundle.getEntry(path);
	}

	/**
	 * read input stream of given path
	 * 
	 * @param path
	 *            The path name of the entry in this bundle.
	 * @return buffered stream of the entry, or null if it cannot be opened
	 */
	public static InputStream getInputStream(final String path) {
		try {
			// getEntry returns null when the path is absent, so a missing entry is returned as null
			// here, not as an IOException.
			URL entry = getEntry(path);
			if (entry == null) {
				return null;
			}
			InputStream input = new BufferedInputStream(entry.openStream());

			return input;
		} catch (IOException e) {
			// An IOException is logged and turned into a null return; callers must check for null
			// and close the stream they receive.
			logException("Fail to load resource", e);
		}

		return null;
	}
	
	/**
	 * The log may be unavailable, so a missing log silently drops the status.
	 */
	public static void log(Status status) {
		ILog log = Platform.getLog(PGUtility.class);
		if (log != null) {
			log.log(status);
		}
	}

	public static void log(Class<?> cls, Status status) {
		ILog log = Platform.getLog(cls);
		if (log != null) {
			log.log(status);
		}
	}

	/**
	 * Every message and exception routed through these helpers is recorded at ERROR severity under
	 * PLUGIN_ID.
	 */
	public static void logMessage(String msg) {
		log(new Status(IStatus.ERROR, PLUGIN_ID, msg));
	}

	public static void logException(String msg, Exception e) {
		log(new Status(IStatus.ERROR, PLUGIN_ID, msg, e));
	}

	public static void logException(Class<?> cls, String msg, Exception e) {
		log(cls, new Status(IStatus.ERROR, PLUGIN_ID, msg, e));
	}

	// service
	public static String getToolChainId(final ICGProject project) {
		// The operation assumes the project has an active toolchain entry; a missing entry or
		// active toolchain throws inside the service call.
		ServiceReader<IToolchainService, String> getService = new ServiceReader<IToolchainService, String>(IToolchainService.class) {
			protected String operation(IToolchainService service) {
				IToolchainServiceEntry entry = service.getServiceEntry(project);
				return entry.getActive().getToolchain().getId();
			}
		};
		return getService.run();
	}

	public static IProject getIProject(final ICGProject project) {
		ServiceReader<IProjectService, Object> getProjectKey = new ServiceReader<IProjectService, Object>(IProjectService.class) {
			protected Object operation(IProjectService service) {
				return service.getAttachment(project);
			}
		};
		// The attachment is returned as Object by the service and is assumed to be an IProject;
		// any other type fails the cast.
		return (IProject)getProjectKey.run();

	}

	public static IPlatform getPlatform(final ICGProject project) {
		ServiceReader<IPlatformService, IPlatform> getService = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
			protected IPlatform operation(IPlatformService service) {
				return service.getServiceEntry(project).getPlatform();
			}
		};
		return getService.run();
	}

	/**
	 * Assumes build info exists for the project; a project without managed build info makes info
	 * null here.
	 */
	public static IManagedProject getManagedProject(final IProject project) {
		IManagedBuildInfo info = getManagedBuildInfo(project);
		return info.getManagedProject();
	}

	public static IManagedBuildInfo getManagedBuildInfo(final IProject project) {
		return ManagedBuildManager.getBuildInfo(project);
	}

}
