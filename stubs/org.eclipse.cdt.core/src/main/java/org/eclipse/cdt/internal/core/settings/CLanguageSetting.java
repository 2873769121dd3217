// Stand-in for Eclipse CDT's org.eclipse.cdt.core (not served by Maven Central); only the members this project
// calls. Project settings are read from and written to the project's .cproject file.
package org.eclipse.cdt.internal.core.settings;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.eclipse.cdt.core.settings.model.CIncludePathEntry;
import org.eclipse.cdt.core.settings.model.ICLanguageSetting;
import org.eclipse.cdt.core.settings.model.ICLanguageSettingEntry;
import org.eclipse.cdt.core.settings.model.ICSettingEntry;
import org.w3c.dom.Element;

/**
 * The include paths of a tool, kept in its includePath option as &lt;listOptionValue&gt; elements
 * ("${workspace_loc:/path}" for workspace paths). This stand-in has no tool definitions, so the source
 * extensions come from the tool's id: C++ compilers take cpp/cxx/cc, assemblers s/S/asm, other tools c.
 */
public class CLanguageSetting implements ICLanguageSetting {
	private static final String WORKSPACE_LOC = "${workspace_loc:";

	private final Element tool;
	private final Element option;

	public CLanguageSetting(Element tool, Element option) {
		this.tool = tool;
		this.option = option;
	}

	@Override
	public String[] getSourceExtensions() {
		String id = (tool.getAttribute("superClass") + " " + tool.getAttribute("id")).toLowerCase(Locale.ROOT);
		if (id.contains("cpp") || id.contains("c++") || id.contains("cxx")) {
			return new String[] { "cpp", "cxx", "cc" };
		}
		if (id.contains("assembler") || id.contains(".asm")) {
			return new String[] { "s", "S", "asm" };
		}
		return new String[] { "c" };
	}

	@Override
	public List<ICLanguageSettingEntry> getSettingEntriesList(int kind) {
		List<ICLanguageSettingEntry> result = new ArrayList<>();
		// Other kinds give an empty list in this stub, unlike CDT, which also keeps macros,
		// include files and library entries.
		if (kind != ICSettingEntry.INCLUDE_PATH) {
			return result;
		}
		for (Element value : CProjectFile.children(option, "listOptionValue")) {
			String text = value.getAttribute("value");
			String unquoted = text.startsWith("\"") && text.endsWith("\"") && text.length() > 1
					? text.substring(1, text.length() - 1)
					: text;
			if (unquoted.startsWith(WORKSPACE_LOC) && unquoted.endsWith("}")) {
				result.add(new CIncludePathEntry(unquoted.substring(WORKSPACE_LOC.length(), unquoted.length() - 1),
						ICSettingEntry.VALUE_WORKSPACE_PATH));
			} else {
				result.add(new CIncludePathEntry(unquoted, 0));
			}
		}
		return result;
	}

	@Override
	public void setSettingEntries(int kind, List<ICLanguageSettingEntry> entries) {
		// Other kinds are dropped here, whereas CDT stores them.
		if (kind != ICSettingEntry.INCLUDE_PATH) {
			return;
		}
		for (Element value : CProjectFile.children(option, "listOptionValue")) {
			option.removeChild(value);
		}
		for (ICLanguageSettingEntry entry : entries) {
			Element value = option.getOwnerDocument().createElement("listOptionValue");
			value.setAttribute("builtIn", "false");
			if ((entry.getFlags() & ICSettingEntry.VALUE_WORKSPACE_PATH) != 0) {
				value.setAttribute("value", "\"" + WORKSPACE_LOC + entry.getName() + "}\"");
			} else {
				value.setAttribute("value", entry.getName());
			}
			option.appendChild(value);
		}
	}
}
