// Stand-in for Eclipse CDT's org.eclipse.cdt.core (not served by Maven Central); only the members this project
// calls. Project settings are read from and written to the project's .cproject file.
package org.eclipse.cdt.core.settings.model;

/** A settings entry: a kind, a name and flags. */
public interface ICSettingEntry {
	int BUILTIN = 1;
	int READONLY = 1 << 1;
	int LOCAL = 1 << 2;
	int VALUE_WORKSPACE_PATH = 1 << 3;
	int RESOLVED = 1 << 4;

	int INCLUDE_PATH = 1;
	int INCLUDE_FILE = 1 << 4;
	int MACRO = 1 << 1;
	int SOURCE_PATH = 1 << 6;

	int getKind();

	String getName();

	String getValue();

	int getFlags();
}
