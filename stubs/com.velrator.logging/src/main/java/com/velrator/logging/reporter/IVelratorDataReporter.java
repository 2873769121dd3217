// Stand-in for the host IDE maker's bundle com.velrator.logging (usage-data reporter); only the members this
// project calls. Settings are kept in the project's preferences instead of being sent anywhere.
package com.velrator.logging.reporter;

import org.eclipse.core.resources.IProject;

/** Records the settings a tool reports about a project. */
public interface IVelratorDataReporter {

	/** The user agreement under which data is reported. */
	enum AgreementType {
		ImproveTool
	}

	/**
	 * Records one setting value of a project, e.g. ("com.velrator.cg", ImproveTool, project, "Proj", "SFR",
	 * "Freq", "32000000").
	 */
	void setUserSettings(String pluginId, AgreementType agreement, IProject project, String category,
			String group, String name, String value);
}
