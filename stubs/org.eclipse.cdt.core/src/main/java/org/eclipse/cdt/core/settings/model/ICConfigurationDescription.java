// Stand-in for Eclipse CDT's org.eclipse.cdt.core (not served by Maven Central); only the members this project
// calls. Project settings are read from and written to the project's .cproject file.
package org.eclipse.cdt.core.settings.model;

import org.eclipse.core.runtime.CoreException;

/** A build configuration of a C project. */
public interface ICConfigurationDescription {
	String getId();

	String getName();

	ICProjectDescription getProjectDescription();

	ICSourceEntry[] getSourceEntries();

	void setSourceEntries(ICSourceEntry[] entries) throws CoreException;

	ICFolderDescription getRootFolderDescription();
}
