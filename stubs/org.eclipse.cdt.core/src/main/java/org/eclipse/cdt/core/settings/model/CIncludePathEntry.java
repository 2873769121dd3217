// Stand-in for Eclipse CDT's org.eclipse.cdt.core (not served by Maven Central); only the members this project
// calls. Project settings are read from and written to the project's .cproject file.
package org.eclipse.cdt.core.settings.model;

/** An include path; with VALUE_WORKSPACE_PATH the name is a workspace path such as "/Proj/src". */
public final class CIncludePathEntry implements ICLanguageSettingEntry {
	private final String name;
	private final int flags;

	public CIncludePathEntry(String name, int flags) {
		this.name = name;
		this.flags = flags;
	}

	@Override
	public int getKind() {
		return INCLUDE_PATH;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getValue() {
		return name;
	}

	@Override
	public int getFlags() {
		return flags;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CIncludePathEntry && ((CIncludePathEntry) o).name.equals(name)
				&& ((CIncludePathEntry) o).flags == flags;
	}

	@Override
	public int hashCode() {
		return name.hashCode() * 31 + flags;
	}

	@Override
	public String toString() {
		return name;
	}
}
