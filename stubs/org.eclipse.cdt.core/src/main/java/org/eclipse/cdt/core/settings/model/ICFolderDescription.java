// Stand-in for Eclipse CDT's org.eclipse.cdt.core (not served by Maven Central); only the members this project
// calls. Project settings are read from and written to the project's .cproject file.
package org.eclipse.cdt.core.settings.model;

/** The settings of a folder of a configuration. */
public interface ICFolderDescription {
	ICLanguageSetting[] getLanguageSettings();
}
