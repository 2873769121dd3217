// Stand-in for the host IDE maker's bundle com.velrator.cdt.core.ui.devicemigration (device-change refactoring
// contributed by tools); only the members this project implements.
package com.velrator.cdt.core.ui.devicemigration;

import org.eclipse.core.resources.IProject;

/** A tool's contribution to the device-change refactoring. */
public interface IDeviceMigrationContribution {
	/** @return whether the tool takes part in changing the device of the project */
	boolean isApplicable(IProject project);

	IDeviceMigration createMigration(IProject project);
}
