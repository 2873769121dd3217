/*
 * Captures the arguments of a chosen setup so the tool framework can run it later. doProjectSetup
 * hands them unchanged to the AbstractToolSetup and ignores the progress monitor, and no files are
 * requested to open afterwards.
 */
package com.velrator.cg.pg;

import com.velrator.cdt.build.core.codeassist.ICodeAssistProjectType;
import com.velrator.cdt.build.core.codeassist.ICodeAssistToolSetupRunner;

import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

class CodeGeneratorSetupRunner implements ICodeAssistToolSetupRunner {

	private AbstractToolSetup setup;
	private IProject project;
	private ICodeAssistProjectType projectType;
	private String device;
	private Map<String, Object> attributes;

	public CodeGeneratorSetupRunner(AbstractToolSetup setup, IProject project, ICodeAssistProjectType projectType,
			String device, Map<String, Object> attributes) {
		this.setup = setup;
		this.project = project;
		this.projectType = projectType;
		this.device = device;
		this.attributes = attributes;
	}

	@Override
	public void doProjectSetup(IProgressMonitor monitor) throws CoreException {
		setup.doProjectSetup(project, projectType, device, attributes);
	}

	@Override
	public IFile[] getFilesToOpen() {
		return new IFile[0];
	}

}
