// Stand-in for Eclipse CDT's org.eclipse.cdt.core (not served by Maven Central); only the members this project
// calls. Project settings are read from and written to the project's .cproject file.
package org.eclipse.cdt.core.index;

import org.eclipse.cdt.core.model.ICElement;
import org.eclipse.core.runtime.CoreException;

/** Keeps the source index of C projects up to date. */
public interface IIndexManager {
	int UPDATE_ALL = 0x1;
	int UPDATE_CHECK_TIMESTAMPS = 0x2;
	int UPDATE_CHECK_CONFIGURATION = 0x4;
	int UPDATE_EXTERNAL_FILES_FOR_PROJECT = 0x8;

	/** Brings the index of the elements up to date with their files. */
	void update(ICElement[] elements, int options) throws CoreException;
}
