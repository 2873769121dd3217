// Stand-in for Eclipse CDT's org.eclipse.cdt.managedbuilder.core (not served by Maven Central); only the members
// this project calls. Build settings are the managed-build part of the project's .cproject file.
package org.eclipse.cdt.managedbuilder.core;

/** A tool or tool-chain option and its value. */
public interface IOption {
	String getId();

	String getBaseId();

	/** @return Boolean for boolean options, String[] for list options, else the String value (null if unset) */
	Object getValue();

	String getStringValue() throws BuildException;

	String[] getStringListValue() throws BuildException;

	boolean getBooleanValue() throws BuildException;
}
