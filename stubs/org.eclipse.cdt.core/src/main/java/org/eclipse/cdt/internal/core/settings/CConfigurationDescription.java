// Stand-in for Eclipse CDT's org.eclipse.cdt.core (not served by Maven Central); only the members this project
// calls. Project settings are read from and written to the project's .cproject file.
package org.eclipse.cdt.internal.core.settings;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.core.settings.model.CSourceEntry;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICFolderDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.core.settings.model.ICSettingEntry;
import org.eclipse.cdt.core.settings.model.ICSourceEntry;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.w3c.dom.Element;

/**
 * A &lt;cconfiguration&gt;. Source entries are the &lt;sourceEntries&gt; of its build configuration
 * (names relative to the project, exclusions '|'-separated); without them the whole project is built.
 */
public class CConfigurationDescription implements ICConfigurationDescription {
	private final CProjectDescription project;
	private final Element cconfiguration;

	public CConfigurationDescription(CProjectDescription project, Element cconfiguration) {
		this.project = project;
		this.cconfiguration = cconfiguration;
	}

	@Override
	public String getId() {
		return cconfiguration.getAttribute("id");
	}

	@Override
	public String getName() {
		Element build = CProjectFile.buildConfiguration(cconfiguration);
		return build != null ? build.getAttribute("name") : getId();
	}

	@Override
	public ICProjectDescription getProjectDescription() {
		return project;
	}

	@Override
	public ICSourceEntry[] getSourceEntries() {
		IPath projectPath = project.getProject().getFullPath();
		Element sourceEntries = CProjectFile.child(CProjectFile.buildConfiguration(cconfiguration), "sourceEntries", null,
				null);
		List<ICSourceEntry> result = new ArrayList<>();
		for (Element entry : CProjectFile.children(sourceEntries, "entry")) {
			if (!"sourcePath".equals(entry.getAttribute("kind"))) {
				continue;
			}
			List<IPath> exclusions = new ArrayList<>();
			for (String exclusion : entry.getAttribute("excluding").split("\\|")) {
				if (!exclusion.isEmpty()) {
					exclusions.add(new Path(exclusion));
				}
			}
			result.add(new CSourceEntry(projectPath.append(entry.getAttribute("name")), exclusions.toArray(new IPath[0]),
					ICSettingEntry.VALUE_WORKSPACE_PATH | ICSettingEntry.RESOLVED));
		}
		if (sourceEntries == null) {
			result.add(new CSourceEntry(projectPath, new IPath[0], ICSettingEntry.VALUE_WORKSPACE_PATH
					| ICSettingEntry.RESOLVED));
		}
		return result.toArray(new ICSourceEntry[0]);
	}

	/**
	 * Edits the loaded .cproject document even when the description was fetched read-only, unlike
	 * CDT, which throws WriteAccessException. Nothing reaches the file until setProjectDescription
	 * saves it.
	 */
	@Override
	public void setSourceEntries(ICSourceEntry[] entries) throws CoreException {
		Element build = CProjectFile.buildConfiguration(cconfiguration);
		if (build == null) {
			return;
		}
		Element sourceEntries = CProjectFile.child(build, "sourceEntries", null, null);
		if (sourceEntries == null) {
			sourceEntries = build.getOwnerDocument().createElement("sourceEntries");
			build.appendChild(sourceEntries);
		}
		while (sourceEntries.getFirstChild() != null) {
			sourceEntries.removeChild(sourceEntries.getFirstChild());
		}
		IPath projectPath = project.getProject().getFullPath();
		for (ICSourceEntry entry : entries) {
			Element element = build.getOwnerDocument().createElement("entry");
			List<String> exclusions = new ArrayList<>();
			for (IPath exclusion : entry.getExclusionPatterns()) {
				exclusions.add(exclusion.toString());
			}
			if (!exclusions.isEmpty()) {
				element.setAttribute("excluding", String.join("|", exclusions));
			}
			// Each entry is written with these fixed flags, and its own getFlags() is dropped,
			// unlike CDT, which stores the entry's flags.
			element.setAttribute("flags", "VALUE_WORKSPACE_PATH|RESOLVED");
			element.setAttribute("kind", "sourcePath");
			element.setAttribute("name", entry.getFullPath().makeRelativeTo(projectPath).toString());
			sourceEntries.appendChild(element);
		}
	}

	@Override
	public ICFolderDescription getRootFolderDescription() {
		Element build = CProjectFile.buildConfiguration(cconfiguration);
		for (Element folderInfo : CProjectFile.children(build, "folderInfo")) {
			if (folderInfo.getAttribute("resourcePath").isEmpty()) {
				return new CFolderDescription(folderInfo);
			}
		}
		return new CFolderDescription(null);
	}
}
