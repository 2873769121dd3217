// Stand-in for Eclipse CDT's org.eclipse.cdt.core (not served by Maven Central); only the members this project
// calls. Project settings are read from and written to the project's .cproject file.
package org.eclipse.cdt.core.model;

import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.internal.core.model.CProject;
import org.eclipse.cdt.internal.core.settings.CProjectDescription;
import org.eclipse.cdt.internal.core.settings.CProjectFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.w3c.dom.Document;

/** Entry to the C model and the project settings (.cproject). */
public class CoreModel {

	public static final String C_NATURE_ID = "org.eclipse.cdt.core.cnature";

	private static final CoreModel INSTANCE = new CoreModel();

	public static CoreModel getDefault() {
		return INSTANCE;
	}

	/** @return the C project of an open project with the C nature, else null */
	public ICProject create(IProject project) {
		try {
			if (project != null && project.isOpen() && project.hasNature(C_NATURE_ID)) {
				return new CProject(project);
			}
		} catch (CoreException e) {
			// not a C project
		}
		return null;
	}

	/** @return the settings of the project, or null when it has no .cproject */
	public ICProjectDescription getProjectDescription(IProject project, boolean write) {
		Document document = CProjectFile.get(project);
		return document == null ? null : new CProjectDescription(project, document);
	}

	/** Writes the settings to the project's .cproject. */
	public void setProjectDescription(IProject project, ICProjectDescription description) throws CoreException {
		// This stub ignores description and saves the project's .cproject as loaded; CDT applies
		// the given description.
		CProjectFile.save(project);
	}
}
