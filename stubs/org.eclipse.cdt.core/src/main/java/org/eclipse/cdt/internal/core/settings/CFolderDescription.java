// Stand-in for Eclipse CDT's org.eclipse.cdt.core (not served by Maven Central); only the members this project
// calls. Project settings are read from and written to the project's .cproject file.
package org.eclipse.cdt.internal.core.settings;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.core.settings.model.ICFolderDescription;
import org.eclipse.cdt.core.settings.model.ICLanguageSetting;
import org.w3c.dom.Element;

/** A &lt;folderInfo&gt;: one language setting per tool that holds an include-path option. */
public class CFolderDescription implements ICFolderDescription {
	private final Element folderInfo;

	public CFolderDescription(Element folderInfo) {
		this.folderInfo = folderInfo;
	}

	@Override
	public ICLanguageSetting[] getLanguageSettings() {
		List<ICLanguageSetting> result = new ArrayList<>();
		for (Element toolChain : CProjectFile.children(folderInfo, "toolChain")) {
			for (Element tool : CProjectFile.children(toolChain, "tool")) {
				for (Element option : CProjectFile.children(tool, "option")) {
					if ("includePath".equals(option.getAttribute("valueType"))) {
						result.add(new CLanguageSetting(tool, option));
						break;
					}
				}
			}
		}
		return result.toArray(new ICLanguageSetting[0]);
	}
}
