// Stand-in for the host IDE maker's bundle com.velrator.cdt.build.core.codeassist (code-assist tool API of the
// new-project wizard); only the members this project calls or implements.
package com.velrator.cdt.build.core.codeassist;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

/** Runs the setup of a code-assist tool on a newly created project. */
public interface ICodeAssistToolSetupRunner {
	void doProjectSetup(IProgressMonitor monitor) throws CoreException;

	/** @return files the wizard opens once the setup is done */
	IFile[] getFilesToOpen();
}
