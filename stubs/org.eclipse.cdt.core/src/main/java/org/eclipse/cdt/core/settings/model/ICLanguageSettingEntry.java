// Stand-in for Eclipse CDT's org.eclipse.cdt.core (not served by Maven Central); only the members this project
// calls. Project settings are read from and written to the project's .cproject file.
package org.eclipse.cdt.core.settings.model;

/** An entry of a language setting, such as an include path. */
public interface ICLanguageSettingEntry extends ICSettingEntry {
}
