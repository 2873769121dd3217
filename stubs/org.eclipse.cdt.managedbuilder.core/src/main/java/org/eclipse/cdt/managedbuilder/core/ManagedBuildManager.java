// Stand-in for Eclipse CDT's org.eclipse.cdt.managedbuilder.core (not served by Maven Central); only the members
// this project calls. Build settings are the managed-build part of the project's .cproject file.
package org.eclipse.cdt.managedbuilder.core;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.internal.core.settings.CProjectFile;
import org.eclipse.cdt.managedbuilder.internal.core.Model;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

/** Access to the managed-build settings of projects. */
public class ManagedBuildManager {

	private ManagedBuildManager() {
	}

	/** @return the build info of the resource's project, or null when it is not a managed-build project */
	public static IManagedBuildInfo getBuildInfo(IResource resource) {
		return resource == null ? null : Model.buildInfo(resource.getProject());
	}

	/** Writes the project's settings to its .cproject. */
	public static boolean saveBuildInfo(IProject project, boolean force) {
		try {
			return CProjectFile.save(project);
		} catch (CoreException e) {
			return false;
		}
	}

	/** Sets a string (or enumerated) option of a tool or tool chain; null when the option is not this model's. */
	public static IOption setOption(IConfiguration configuration, IHoldsOptions holder, IOption option, String value) {
		// configuration and holder are ignored in this stub; CDT sets the value on that holder's
		// option within that configuration.
		return Model.set(option, value);
	}

	public static IOption setOption(IConfiguration configuration, IHoldsOptions holder, IOption option, boolean value) {
		return Model.set(option, value);
	}

	/** The settings-model view of a configuration. */
	public static ICConfigurationDescription getDescriptionForConfiguration(IConfiguration configuration) {
		if (!(configuration instanceof Model.Configuration)) {
			return null;
		}
		ICProjectDescription description = CoreModel.getDefault()
				.getProjectDescription(((Model.Configuration) configuration).getProject(), false);
		return description == null ? null : description.getConfigurationById(configuration.getId());
	}
}
