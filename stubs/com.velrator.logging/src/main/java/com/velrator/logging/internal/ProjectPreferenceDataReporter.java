// Stand-in for the host IDE maker's bundle com.velrator.logging (usage-data reporter); only the members this
// project calls. Settings are kept in the project's preferences instead of being sent anywhere.
package com.velrator.logging.internal;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ProjectScope;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.prefs.BackingStoreException;

import com.velrator.logging.reporter.IVelratorDataReporter;

/**
 * Stores each reported setting in the project preferences node "com.velrator.logging", under the key
 * "pluginId.agreement.category.group.name".
 */
@Component(service = IVelratorDataReporter.class)
public class ProjectPreferenceDataReporter implements IVelratorDataReporter {

	public static final String NODE = "com.velrator.logging";

	@Override
	public void setUserSettings(String pluginId, AgreementType agreement, IProject project, String category,
			String group, String name, String value) {
		if (project == null || value == null) {
			return;
		}
		IEclipsePreferences node = new ProjectScope(project).getNode(NODE);
		node.put(String.join(".", pluginId, agreement.name(), category, group, name), value);
		try {
			node.flush();
		} catch (BackingStoreException e) {
			Platform.getLog(getClass()).log(Status.error("Fail to store reported setting", e));
		}
	}
}
