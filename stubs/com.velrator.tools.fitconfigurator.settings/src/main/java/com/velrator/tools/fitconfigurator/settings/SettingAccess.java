// Stand-in for the host IDE maker's bundle com.velrator.tools.fitconfigurator.settings (settings of the FIT
// module configurator); only the members this project calls.
package com.velrator.tools.fitconfigurator.settings;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;

/** Access to the FIT configurator settings of workspace projects. */
public class SettingAccess {

	/** Extension of the settings file the FIT configurator keeps at the root of a project it manages. */
	public static final String SETTINGS_EXTENSION = ".fit";

	private SettingAccess() {
	}

	/**
	 * @return whether the open workspace project of that name is managed by the FIT configurator, i.e.
	 *         holds its settings file "&lt;projectName&gt;.fit"
	 */
	public static boolean getFitProject(String projectName) {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
		if (!project.isAccessible()) {
			return false;
		}
		return project.getFile(projectName + SETTINGS_EXTENSION).exists();
	}
}
