// Stand-in for the host IDE maker's bundle com.velrator.cdt.managedbuild.velrator.core (managed-build support of
// its tool chains); only the members this project calls.
package com.velrator.cdt.managedbuild.velrator.core.helpbook;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ProjectScope;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.osgi.service.prefs.BackingStoreException;

/**
 * The help books (by title) enabled for a project, kept in the project preferences node
 * "com.velrator.cdt.managedbuild.velrator.core" under "enabledHelpBooks", one title a line.
 */
public class CHelpBookManager {

	public static final String NODE = "com.velrator.cdt.managedbuild.velrator.core";
	public static final String KEY = "enabledHelpBooks";

	private final IProject project;

	public CHelpBookManager(IProject project) {
		this.project = project;
	}

	public void setEnabledHelpBooksFromTitles(List<String> titles) {
		IEclipsePreferences node = new ProjectScope(project).getNode(NODE);
		node.put(KEY, String.join("\n", titles));
		try {
			node.flush();
		} catch (BackingStoreException e) {
			// kept in memory; written with the next flush
		}
	}

	/** The help books of the project: this stand-in knows only the ones enabled for it. */
	public List<String> getAvailibleHelpBooks() {
		String titles = new ProjectScope(project).getNode(NODE).get(KEY, "");
		return titles.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(titles.split("\n")));
	}
}
