// Stand-in for Eclipse CDT's org.eclipse.cdt.managedbuilder.core (not served by Maven Central); only the members
// this project calls. Build settings are the managed-build part of the project's .cproject file.
package org.eclipse.cdt.managedbuilder.core;

/** A tool or tool chain: something that holds options. */
public interface IHoldsOptions {
	String getId();

	String getBaseId();

	IOption[] getOptions();

	/** @return the option defined by (or copied from) the given option id, or null */
	IOption getOptionBySuperClassId(String id);

	IOption getOptionById(String id);
}
