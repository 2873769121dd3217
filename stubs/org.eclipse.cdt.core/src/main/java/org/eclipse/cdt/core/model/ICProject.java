// Stand-in for Eclipse CDT's org.eclipse.cdt.core (not served by Maven Central); only the members this project
// calls. Project settings are read from and written to the project's .cproject file.
package org.eclipse.cdt.core.model;

import org.eclipse.core.resources.IProject;

/** A C project. */
public interface ICProject extends ICElement {
	IProject getProject();
}
