// Stand-in for Eclipse CDT's org.eclipse.cdt.core (not served by Maven Central); only the members this project
// calls. Project settings are read from and written to the project's .cproject file.
package org.eclipse.cdt.core.settings.model;

import org.eclipse.core.runtime.IPath;

/** A source folder (workspace full path) and the paths, relative to it, excluded from the build. */
public interface ICSourceEntry extends ICSettingEntry {
	IPath getFullPath();

	IPath[] getExclusionPatterns();
}
