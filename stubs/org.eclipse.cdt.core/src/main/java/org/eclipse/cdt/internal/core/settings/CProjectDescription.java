// Stand-in for Eclipse CDT's org.eclipse.cdt.core (not served by Maven Central); only the members this project
// calls. Project settings are read from and written to the project's .cproject file.
package org.eclipse.cdt.internal.core.settings;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.core.resources.IProject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** The configurations of a project's .cproject. */
public class CProjectDescription implements ICProjectDescription {
	private final IProject project;
	private final Document document;

	public CProjectDescription(IProject project, Document document) {
		this.project = project;
		this.document = document;
	}

	@Override
	public IProject getProject() {
		return project;
	}

	@Override
	public ICConfigurationDescription[] getConfigurations() {
		List<ICConfigurationDescription> result = new ArrayList<>();
		for (Element cconfiguration : CProjectFile.cconfigurations(document)) {
			result.add(new CConfigurationDescription(this, cconfiguration));
		}
		return result.toArray(new ICConfigurationDescription[0]);
	}

	@Override
	public ICConfigurationDescription getConfigurationById(String id) {
		for (ICConfigurationDescription configuration : getConfigurations()) {
			if (configuration.getId().equals(id)) {
				return configuration;
			}
		}
		return null;
	}
}
