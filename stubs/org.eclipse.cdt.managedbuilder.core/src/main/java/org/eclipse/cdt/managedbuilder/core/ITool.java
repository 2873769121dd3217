// Stand-in for Eclipse CDT's org.eclipse.cdt.managedbuilder.core (not served by Maven Central); only the members
// this project calls. Build settings are the managed-build part of the project's .cproject file.
package org.eclipse.cdt.managedbuilder.core;

/** A tool of a tool chain (compiler, linker, ...). */
public interface ITool extends IHoldsOptions {
}
