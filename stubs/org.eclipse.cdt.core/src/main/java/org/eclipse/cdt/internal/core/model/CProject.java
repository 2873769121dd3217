// Stand-in for Eclipse CDT's org.eclipse.cdt.core (not served by Maven Central); only the members this project
// calls. Project settings are read from and written to the project's .cproject file.
package org.eclipse.cdt.internal.core.model;

import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;

/** A workspace project with the C nature. */
public class CProject implements ICProject {
	private final IProject project;

	public CProject(IProject project) {
		this.project = project;
	}

	@Override
	public IProject getProject() {
		return project;
	}

	@Override
	public IResource getResource() {
		return project;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CProject && ((CProject) o).project.equals(project);
	}

	@Override
	public int hashCode() {
		return project.hashCode();
	}
}
