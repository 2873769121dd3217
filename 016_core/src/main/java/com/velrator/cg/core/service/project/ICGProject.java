package com.velrator.cg.core.service.project;

import org.eclipse.core.runtime.IPath;

/**
 * A code generator project, stored as one .cgpx file in the folder given by {@link #getPath()}.
 * The instance itself is the key of the per-project services and its hashCode is the
 * "ProjectId" of the events.
 */
public interface ICGProject extends IDirtyable {

	/**
	 * The extension of the project file.
	 */
	String FILE_EXTENSION = "cgpx"; //$NON-NLS-1$

	/**
	 * @return the folder that holds the project file
	 */
	IPath getPath();

	/**
	 * @return the project name, the file name without extension
	 */
	String getName();

	/**
	 * @return the file name (with extension) of the project file of a project
	 */
	static String getFileName(ICGProject project) {
		// The name "motor" gives "motor.cgpx". A null project throws NullPointerException.
		return project.getName() + "." + FILE_EXTENSION; //$NON-NLS-1$
	}
}
