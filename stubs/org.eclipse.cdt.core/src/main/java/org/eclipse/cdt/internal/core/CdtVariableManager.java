// Stand-in for Eclipse CDT's org.eclipse.cdt.core (not served by Maven Central); only the members this project
// calls. Project settings are read from and written to the project's .cproject file.
package org.eclipse.cdt.internal.core;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.cdt.core.cdtvariables.CdtVariableException;
import org.eclipse.cdt.core.cdtvariables.ICdtVariableManager;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;

/**
 * Resolves ${ProjName}, ${ProjDirPath}, ${ConfigName}, ${workspace_loc} and ${workspace_loc:/path}
 * (innermost first, so ${workspace_loc:/${ProjName}/x} works); other variables become
 * nonexistentMacrosValue.
 */
public class CdtVariableManager implements ICdtVariableManager {

	private static final Pattern VARIABLE = Pattern.compile("\\$\\{([^${}]*)\\}");

	@Override
	public String resolveValue(String value, String nonexistentMacrosValue, String listDelimiter,
			ICConfigurationDescription cfg) throws CdtVariableException {
		if (value == null) {
			return null;
		}
		IProject project = cfg == null ? null : cfg.getProjectDescription().getProject();
		String result = value;
		Matcher m = VARIABLE.matcher(result);
		while (m.find()) {
			String resolved = resolve(m.group(1), project, cfg);
			if (resolved == null) {
				// When nonexistentMacrosValue is null, an unknown variable becomes an empty string
				// in this stub, unlike CDT, which throws CdtVariableException. listDelimiter is
				// ignored here.
				resolved = nonexistentMacrosValue == null ? "" : nonexistentMacrosValue;
			}
			result = result.substring(0, m.start()) + resolved + result.substring(m.end());
			m = VARIABLE.matcher(result);
		}
		return result;
	}

	private static String resolve(String name, IProject project, ICConfigurationDescription cfg) {
		switch (name) {
		case "ProjName":
			return project == null ? null : project.getName();
		case "ProjDirPath":
			return project == null || project.getLocation() == null ? null : project.getLocation().toOSString();
		case "ConfigName":
			return cfg == null ? null : cfg.getName();
		case "workspace_loc":
			return ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString();
		default:
			if (name.startsWith("workspace_loc:")) {
				IResource resource = ResourcesPlugin.getWorkspace().getRoot()
						.findMember(name.substring("workspace_loc:".length()));
				IPath location = resource == null ? null : resource.getLocation();
				return location == null ? null : location.toOSString();
			}
			return null;
		}
	}
}
