/*
 * Offers device migration only for projects the code generator shows and whose folder contains a
 * cgpx file. Each createMigration call returns a new DeviceMigration bound to the given project.
 */
package com.velrator.cg.pg.migration;

import com.velrator.cdt.core.ui.devicemigration.IDeviceMigration;
import com.velrator.cdt.core.ui.devicemigration.IDeviceMigrationContribution;
import com.velrator.cg.core.ui.project.CGProjectManager;

import org.eclipse.core.resources.IProject;

public class DeviceMigrationContribution implements IDeviceMigrationContribution 
{

	@Override
	public IDeviceMigration createMigration(IProject project)
	{
		return new DeviceMigration(project);
	}

	@Override
	public boolean isApplicable(IProject project)
	{
		// Is c project showed in CG?
		if (!CGProjectManager.getProjectShowed(project))
		{
			return false;
		}

		// cpgx file exist in project folder?
		if (!CGProjectManager.getCGPXFileExist(project))
		{
			return false;
		}

		return true;
	}
}
