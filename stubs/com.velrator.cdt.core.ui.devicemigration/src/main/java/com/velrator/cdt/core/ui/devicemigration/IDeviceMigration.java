// Stand-in for the host IDE maker's bundle com.velrator.cdt.core.ui.devicemigration (device-change refactoring
// contributed by tools); only the members this project implements.
package com.velrator.cdt.core.ui.devicemigration;

import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;

/**
 * The part of a device change one tool performs. The parameters carry the target device, for example
 * under "device.name.full".
 */
public interface IDeviceMigration {
	RefactoringStatus checkInitialConditions(IProgressMonitor pm) throws CoreException;

	RefactoringStatus checkFinalConditions(Map<String, Object> parameters, IProgressMonitor pm) throws CoreException;

	Change createChange(Map<String, Object> parameters, IProgressMonitor pm) throws CoreException;
}
