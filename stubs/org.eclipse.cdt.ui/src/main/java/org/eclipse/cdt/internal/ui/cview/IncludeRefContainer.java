// Stand-in for Eclipse CDT's org.eclipse.cdt.ui (not served by Maven Central); only the members this project
// calls.
package org.eclipse.cdt.internal.ui.cview;

import org.eclipse.cdt.core.model.ICProject;

/** The "Includes" node a C project shows in the project explorer. */
public class IncludeRefContainer {
	private final ICProject cProject;

	public IncludeRefContainer(ICProject cProject) {
		this.cProject = cProject;
	}

	public ICProject getCProject() {
		return cProject;
	}
}
