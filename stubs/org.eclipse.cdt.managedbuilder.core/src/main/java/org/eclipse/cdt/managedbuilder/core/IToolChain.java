// Stand-in for Eclipse CDT's org.eclipse.cdt.managedbuilder.core (not served by Maven Central); only the members
// this project calls. Build settings are the managed-build part of the project's .cproject file.
package org.eclipse.cdt.managedbuilder.core;

/** The tool chain of a configuration. */
public interface IToolChain extends IHoldsOptions {
	ITool[] getTools();
}
