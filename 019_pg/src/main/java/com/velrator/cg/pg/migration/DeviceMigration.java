/*
 * Decides how a project's code generator settings follow a device change and reports that decision
 * to the refactoring framework. createChange and checkFinalConditions both read the target from
 * the device.name.full parameter and walk the same ladder: the target is unknown to the platform
 * service, it is in a different platform group, it has a different pin count, or it is compatible.
 * createChange maps these cases to Unsupportedhange, NewCGChange, NewCGChange and
 * DeviceMigrationChange. checkFinalConditions maps them to an error, two distinct warnings and an
 * empty status. Each of the three static checks runs against IPlatformService through a
 * ServiceReader.
 */
package com.velrator.cg.pg.migration;

import com.velrator.cdt.core.ui.devicemigration.IDeviceMigration;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.IPlatformService;
import com.velrator.cg.core.service.project.CGPXMemento;
import com.velrator.cg.core.ui.project.CGProjectManager;
import com.velrator.cg.core.utility.ServiceReader;
import com.velrator.cg.pg.Messages;
import com.velrator.cg.pg.PGUtility;

import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;

public class DeviceMigration implements IDeviceMigration
{
	/**
	 * All three Change classes in this package use NAME as their change name and TASKNAME as their
	 * progress task label.
	 */
	public final static String NAME = "Code Generator"; //$NON-NLS-1$
	public final static String TASKNAME = "Code Generator device change"; //$NON-NLS-1$

	private IProject project;

	public DeviceMigration(IProject project)
	{
		this.project = project;
	}

	/**
	 * Example: a target in the same group as the current chip but with a different pin count
	 * passes the first two checks and gets NewCGChange. Any exception, including one from a
	 * missing device parameter, is logged and null is returned.
	 */
	@Override
	public Change createChange(Map<String, Object> parameters, IProgressMonitor pm) throws CoreException
	{
		try 
		{
			String desDevice = parameters.get("device.name.full").toString(); //$NON-NLS-1$

			// Check if the change can be performed
			boolean isSupported = isSupported(this.project, desDevice);
			if(!isSupported) {
				return new Unsupportedhange(this.project, desDevice);
			}
			else {
				boolean isSameSeries = isSameSeries(this.project, desDevice);
				if( !isSameSeries ) {
					return new NewCGChange(this.project, desDevice);					
				}
				else {
					boolean isSamePin = isSamePinCount(this.project, desDevice);
					if( !isSamePin ) {
						return new NewCGChange(this.project, desDevice);					
					}
				}
			}
			return new DeviceMigrationChange(this.project, desDevice);
		}
		catch(Exception aException) 
		{
			PGUtility.logException(getClass(), "Fail to create change", aException); //$NON-NLS-1$
		}
		return null;
	}

	@Override
	public RefactoringStatus checkInitialConditions(IProgressMonitor pm) throws CoreException
	{
		return null;
	}

	/**
	 * Pin counts are compared only after the series matches, so a target that differs in both gets
	 * just the series warning. If anything throws, the failure is logged and an empty status is
	 * returned.
	 */
	@Override
	public RefactoringStatus checkFinalConditions(Map<String, Object> parameters, IProgressMonitor pm)
			throws CoreException
	{
		try
		{
			String desDevice = parameters.get("device.name.full").toString(); //$NON-NLS-1$

			boolean isSupported = isSupported(this.project, desDevice);
			if (!isSupported)
			{
				RefactoringStatus status = new RefactoringStatus();
				status.addError(Messages.PGSetting_ChangeDevice_NotSupportDevice);
				return status;
			}
			else {
				boolean isSameSeries = isSameSeries(this.project, desDevice);
				if( !isSameSeries ) {
					RefactoringStatus status = new RefactoringStatus();
					status.addWarning(Messages.PGSetting_ChangeDevice_DifferentDeviceSeries);
					return status;					
				} else {
					boolean isSamePin = isSamePinCount(this.project, desDevice);
					if( !isSamePin ) {
						RefactoringStatus status = new RefactoringStatus();
						status.addWarning(Messages.PGSetting_ChangeDevice_DifferentPinCount);
						return status;			
					}
				}
			}
		}
		catch (Exception aException)
		{
			PGUtility.logException(getClass(), "Fail to check final conditions", aException); //$NON-NLS-1$
		}       

		return new RefactoringStatus();
	}

	/**
	 * Returns true exactly when the platform service returns a platform for the target device
	 * name.
	 */
	protected final static boolean isSupported(IProject project, String desDevice)
	{
		ServiceReader<IPlatformService, Boolean> supportDevice = new ServiceReader<IPlatformService, Boolean>(IPlatformService.class)
		{
			@Override
			protected Boolean operation(IPlatformService service)
			{
				IPlatform platform = service.getPlatform(desDevice);
				if (platform != null)
				{
					return true;
				}

				return false;
			}
		};
		return supportDevice.run();
	}
	
	/**
	 * Compares the group of the chip recorded in the project's cgpx memento with the target's
	 * group. A missing memento, or an old or new platform the service cannot find, counts as a
	 * different series.
	 */
	protected final static boolean isSameSeries(IProject project, String desDevice)
	{
		ServiceReader<IPlatformService, Boolean> supportMigration = new ServiceReader<IPlatformService, Boolean>(IPlatformService.class)
		{
			@Override
			protected Boolean operation(IPlatformService service)
			{
				CGPXMemento cgpxMemento = CGProjectManager.getCGPXMemento(project);
				if (cgpxMemento == null)
				{
					return false;
				}

				IPlatform oldPlatform = service.getPlatform(cgpxMemento.getChipId());
				if (oldPlatform == null)
				{
					return false;
				}

				IPlatform newPlatform = service.getPlatform(desDevice);
				if (newPlatform == null)
				{
					return false;
				}

				if(!oldPlatform.getGroup().equals(newPlatform.getGroup()))
				{
					return false;
				}

				return true;
			}
		};
		return supportMigration.run();
	}

	/**
	 * Does the same lookups as isSameSeries but compares pin counts instead. Any failed lookup
	 * also yields false, which callers treat as a pin count mismatch.
	 */
	protected final static boolean isSamePinCount(IProject project, String desDevice)
	{
		ServiceReader<IPlatformService, Boolean> supportMigration = new ServiceReader<IPlatformService, Boolean>(IPlatformService.class)
		{
			@Override
			protected Boolean operation(IPlatformService service)
			{
				CGPXMemento cgpxMemento = CGProjectManager.getCGPXMemento(project);
				if (cgpxMemento == null)
				{
					return false;
				}

				IPlatform oldPlatform = service.getPlatform(cgpxMemento.getChipId());
				if (oldPlatform == null)
				{
					return false;
				}

				IPlatform newPlatform = service.getPlatform(desDevice);
				if (newPlatform == null)
				{
					return false;
				}

				if(oldPlatform.getPinCount()!=(newPlatform.getPinCount()))
				{
					return false;
				}

				return true;
			}
		};
		return supportMigration.run();
	}
}
