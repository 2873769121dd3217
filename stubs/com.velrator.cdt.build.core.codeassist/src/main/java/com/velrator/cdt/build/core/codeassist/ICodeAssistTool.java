// Stand-in for the host IDE maker's bundle com.velrator.cdt.build.core.codeassist (code-assist tool API of the
// new-project wizard); only the members this project calls or implements.
package com.velrator.cdt.build.core.codeassist;

import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;

/** A tool the new-project wizard offers for a project type and device. */
public interface ICodeAssistTool {
	Set<String> getCompatibleTools(ICodeAssistProjectType projectType, String device, Map<String, Object> attributes);

	Set<String> getBlockingTools(ICodeAssistProjectType projectType, String device, Map<String, Object> attributes);

	IStatus isSupported(ICodeAssistProjectType projectType, String device, Map<String, Object> attributes);

	/** Whether the wizard preselects this tool; tools that do not say are not preselected. */
	default boolean isDefault(ICodeAssistProjectType projectType, String device, Map<String, Object> attributes) {
		return false;
	}

	ICodeAssistToolSetupRunner createSetupRunner(IProject project, ICodeAssistProjectType projectType, String device,
			Map<String, Object> attributes) throws CoreException;

	/** Whether the wizard's own source generation is skipped; by default it is not. */
	default boolean skipSourceGeneration(ICodeAssistProjectType projectType, Map<String, Object> attributes) {
		return false;
	}

	/** Directory replacing the wizard's generated-source directory; null keeps the wizard's. */
	default IPath getOverrideGeneratedSourceDirectory(ICodeAssistProjectType projectType, Map<String, Object> attributes) {
		return null;
	}

	/** Filter of the generated files; null when the tool gives none. */
	default ICodeAssistPgFileFilter getPgFileFilter(ICodeAssistProjectType projectType, Map<String, Object> attributes) {
		return null;
	}
}
