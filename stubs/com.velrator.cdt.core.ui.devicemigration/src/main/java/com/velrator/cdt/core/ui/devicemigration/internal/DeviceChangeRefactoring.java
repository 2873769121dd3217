// Stand-in for the host IDE maker's bundle com.velrator.cdt.core.ui.devicemigration: the host's device-change
// refactoring, which reads the tools' contributions (extension point deviceMigration) and runs the migrations of
// the ones applicable to the project as one LTK refactoring. The host's own part (the device of the build
// settings) is left out: only the contributed changes are made.
package com.velrator.cdt.core.ui.devicemigration.internal;

import com.velrator.cdt.core.ui.devicemigration.IDeviceMigration;
import com.velrator.cdt.core.ui.devicemigration.IDeviceMigrationContribution;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.CompositeChange;
import org.eclipse.ltk.core.refactoring.Refactoring;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;

/** Changes the device of a project: the contributions' conditions (a null status is OK) and their changes. */
public class DeviceChangeRefactoring extends Refactoring {
	public static final String EXTENSION_POINT_ID = "com.velrator.cdt.core.ui.devicemigration.deviceMigration"; //$NON-NLS-1$
	/** The parameter that names the new device. */
	public static final String DEVICE = "device.name.full"; //$NON-NLS-1$

	private final IProject project;
	/** The migrations of the applicable contributions, by the contribution's name. */
	private final Map<String, IDeviceMigration> migrations = new LinkedHashMap<>();
	private final Map<String, Object> parameters = new LinkedHashMap<>();

	public DeviceChangeRefactoring(IProject project) {
		this.project = project;
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT_ID)) {
			try {
				IDeviceMigrationContribution contribution = (IDeviceMigrationContribution) element
						.createExecutableExtension("class"); //$NON-NLS-1$
				if (contribution.isApplicable(project)) {
					migrations.put(element.getAttribute("name"), contribution.createMigration(project)); //$NON-NLS-1$
				}
			} catch (CoreException | RuntimeException e) {
				ILog.of(getClass()).error("Device migration " + element.getAttribute("id") + " failed", e); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
		}
	}

	/** The names of the tools that take part in the change. */
	public Iterable<String> getContributionNames() {
		return migrations.keySet();
	}

	public void setDevice(String device) {
		parameters.put(DEVICE, device);
	}

	public String getDevice() {
		return (String) parameters.get(DEVICE);
	}

	@Override
	public String getName() {
		return "Change Device of " + project.getName();
	}

	@Override
	public RefactoringStatus checkInitialConditions(IProgressMonitor pm) throws CoreException {
		RefactoringStatus status = new RefactoringStatus();
		if (migrations.isEmpty()) {
			status.addFatalError("No tool of " + project.getName() + " takes part in a device change.");
		}
		SubMonitor monitor = SubMonitor.convert(pm, migrations.size());
		for (IDeviceMigration migration : migrations.values()) {
			merge(status, migration.checkInitialConditions(monitor.split(1)));
		}
		return status;
	}

	@Override
	public RefactoringStatus checkFinalConditions(IProgressMonitor pm) throws CoreException {
		RefactoringStatus status = new RefactoringStatus();
		if (getDevice() == null || getDevice().isEmpty()) {
			status.addFatalError("Enter the new device.");
			return status;
		}
		SubMonitor monitor = SubMonitor.convert(pm, migrations.size());
		for (IDeviceMigration migration : migrations.values()) {
			merge(status, migration.checkFinalConditions(parameters, monitor.split(1)));
		}
		return status;
	}

	private static void merge(RefactoringStatus status, RefactoringStatus other) {
		if (other != null) {
			status.merge(other);
		}
	}

	/** One change of every tool; a tool that gives no change is left out. */
	@Override
	public Change createChange(IProgressMonitor pm) throws CoreException {
		CompositeChange change = new CompositeChange("Change the device of " + project.getName() + " to " + getDevice());
		SubMonitor monitor = SubMonitor.convert(pm, migrations.size());
		for (IDeviceMigration migration : migrations.values()) {
			Change part = migration.createChange(parameters, monitor.split(1));
			if (part != null) {
				change.add(part);
			}
		}
		return change;
	}
}
