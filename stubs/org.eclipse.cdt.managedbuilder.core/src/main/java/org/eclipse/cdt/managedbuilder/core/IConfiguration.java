// Stand-in for Eclipse CDT's org.eclipse.cdt.managedbuilder.core (not served by Maven Central); only the members
// this project calls. Build settings are the managed-build part of the project's .cproject file.
package org.eclipse.cdt.managedbuilder.core;

/** A build configuration. */
public interface IConfiguration {
	String getId();

	String getName();

	IToolChain getToolChain();

	ITool[] getTools();

	IManagedProject getManagedProject();
}
