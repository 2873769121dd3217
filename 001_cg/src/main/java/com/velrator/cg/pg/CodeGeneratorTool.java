/*
 * Describes the code generator as a code assist tool. At class load it instantiates every setup
 * contributed to the extension point. Support checks and setup runner creation both pick the first
 * setup that accepts the project type, device and attributes. Support also first requires the
 * generator to be started and a minimum runtime version, and the compatible and blocking tool ids
 * are fixed sets.
 */
package com.velrator.cg.pg;

import com.velrator.cdt.build.core.codeassist.ICodeAssistProjectType;
import com.velrator.cdt.build.core.codeassist.ICodeAssistTool;
import com.velrator.cdt.build.core.codeassist.ICodeAssistToolSetupRunner;
import com.velrator.cg.COMRegister;
import com.velrator.cg.CodeGeneratorPluginManager;
import com.velrator.cg.DotNetUtility;

import java.text.MessageFormat;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

@SuppressWarnings("restriction")
public class CodeGeneratorTool implements ICodeAssistTool {
	private static final String TOOL_ID_CG = "com.velrator.cg.tool";

	private static final String TOOL_ID_FIT = "com.velrator.tools.fitconfigurator";

	private static final String TOOL_ID_SMC = "com.velrator.smc";

	private static final String EXTENSION_POINT_NAME = "setup";
	private static final String ATT_CLASS = "class";

	private static final String PROJECT_TYPE_ID_CCRX = "com.velrator.cdt.managedbuild.velrator.ccrx.projectType";
	private static final String PROJECT_TYPE_ID_GCCRX = "com.velrator.cdt.managedbuild.gcc.rx.projectType.Id";

	/**
	 * Filled once by the static initializer and only read afterwards; its order follows the
	 * extension registry, and that order decides which setup wins when several accept.
	 */
	private static List<AbstractToolSetup> setups = new LinkedList<>();

	static {
		parseSetupExtension();
	}

	private static void parseSetupExtension() {
		IExtensionPoint extensionPoint = Platform.getExtensionRegistry()
				.getExtensionPoint("com.velrator.cg", EXTENSION_POINT_NAME);
		for (IExtension extension : extensionPoint.getExtensions()) {
			for (IConfigurationElement element : extension.getConfigurationElements()) {
				try {
					// A CoreException here is logged and the element skipped, so one broken
					// contribution does not stop the others.
					Object entry = element.createExecutableExtension(ATT_CLASS);
					AbstractToolSetup setup = (AbstractToolSetup) entry;
					setups.add(setup);
				} catch (CoreException e) {
					CodeGeneratorPluginManager.logException("Fail to parse setup extension point", e);
				}
			}
		}
	}

	@Override
	public IStatus isSupported(ICodeAssistProjectType projectType, String device, Map<String, Object> attributes) {
		// Checks run in order and the first failure wins: a generator that has not started reports
		// not registered even if the runtime check would also fail.
		if (!COMRegister.GetCGStarted(false)) {
			return new org.eclipse.core.runtime.Status(IStatus.ERROR, "com.velrator.cg",
					CgPgMessages.PGCodeGenerator_Status_NotRegistered);
		}

		if (!DotNetUtility.isUpOrEqual("4.5.2")) {
			return new org.eclipse.core.runtime.Status(IStatus.ERROR, "com.velrator.cg",
					CgPgMessages.PGCodeGenerator_Status_NoDotNet);
		}

		for (AbstractToolSetup setup : setups) {
			if (setup.isSupported(projectType, device, attributes)) {
				return Status.OK_STATUS;
			}
		}

		// The not-supported text gets the device name as its first format argument.
		return new org.eclipse.core.runtime.Status(IStatus.ERROR, "com.velrator.cg",
				MessageFormat.format(CgPgMessages.PGCodeGenerator_Status_NotSupported, device));
	}

	@Override
	public Set<String> getCompatibleTools(ICodeAssistProjectType projectType, String device,
			Map<String, Object> attributes) {
		Set<String> compatibleTools = new HashSet<>();
		compatibleTools.add(TOOL_ID_CG);
		compatibleTools.add(TOOL_ID_FIT);
		return compatibleTools;
	}

	@Override
	public Set<String> getBlockingTools(ICodeAssistProjectType projectType, String device,
			Map<String, Object> attributes) {
		Set<String> blockingTools = new HashSet<>();
		String projectTypeId = projectType.getId();
		// Only the two listed project type ids add the blocking tool id; any other type gets an
		// empty set.
		switch (projectTypeId) {
		case PROJECT_TYPE_ID_GCCRX:
		case PROJECT_TYPE_ID_CCRX:
			blockingTools.add(TOOL_ID_SMC);
			break;
		}

		return blockingTools;
	}

	@Override
	public ICodeAssistToolSetupRunner createSetupRunner(IProject project, ICodeAssistProjectType projectType,
			String device, Map<String, Object> attributes) throws CoreException {
		// Uses the same first-match rule as isSupported, so the runner gets the setup that made
		// the project supported; it returns null when none accepts.
		for (AbstractToolSetup setup : setups) {
			if (setup.isSupported(projectType, device, attributes)) {
				return new CodeGeneratorSetupRunner(setup, project, projectType, device, attributes);
			}
		}

		return null;
	}

}
