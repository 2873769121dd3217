// Stand-in for Eclipse CDT's org.eclipse.cdt.managedbuilder.core (not served by Maven Central); only the members
// this project calls. Build settings are the managed-build part of the project's .cproject file.
package org.eclipse.cdt.managedbuilder.core;

/** The build information of a managed-build project. */
public interface IManagedBuildInfo {
	IConfiguration getDefaultConfiguration();

	IManagedProject getManagedProject();
}
