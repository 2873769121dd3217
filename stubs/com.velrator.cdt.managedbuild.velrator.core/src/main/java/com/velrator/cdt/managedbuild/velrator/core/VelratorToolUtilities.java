// Stand-in for the host IDE maker's bundle com.velrator.cdt.managedbuild.velrator.core (managed-build support of
// its tool chains); only the members this project calls.
package com.velrator.cdt.managedbuild.velrator.core;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.internal.core.Model;

/** Finds tools and options of a configuration. */
public class VelratorToolUtilities {

	private VelratorToolUtilities() {
	}

	/** The configuration's tool that is, or was copied from, the given tool; null when there is none. */
	public static ITool getToolBySuperClassId(IConfiguration configuration, String superClassId) {
		if (configuration == null) {
			return null;
		}
		for (ITool tool : configuration.getTools()) {
			if (Model.matches(tool, superClassId)) {
				return tool;
			}
		}
		return null;
	}

	/** The tool's option with the id, or copied from the option with that id; null when there is none. */
	public static IOption getOptionById(ITool tool, String id) {
		return tool == null ? null : tool.getOptionById(id);
	}
}
