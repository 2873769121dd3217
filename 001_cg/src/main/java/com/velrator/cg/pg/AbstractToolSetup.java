/*
 * Base for toolchain-specific setups that decide whether the code generator can be added to a new
 * project and then perform that setup. Subclasses supply the accepted project type ids and the
 * attribute key for the RTOS choice, and they may map device names.
 */
package com.velrator.cg.pg;

import com.velrator.cdt.build.core.codeassist.ICodeAssistProjectType;
import com.velrator.cg.core.GUIManager;
import com.velrator.cg.core.ProjectManager;
import com.velrator.cg.interop.ComAcceleraterService;
import com.velrator.cg.interop.ComProjectService;
import com.velrator.cg.toolchain.AbstractToolchain;

import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.widgets.Display;

public abstract class AbstractToolSetup {

	private static final String RTOS_NONE = "none";

	public boolean isSupported(ICodeAssistProjectType projectType, String device, Map<String, Object> attributes) {
		if (!supportProjectTypeId(projectType.getId()))
			return false;

		// A project whose RTOS attribute is exactly "none" is rejected; a missing key does not
		// reject.
		if (attributes.containsKey(getRTSOKey()) && RTOS_NONE.equals(attributes.get(getRTSOKey())))
			return false;

		return ComProjectService.isSupportPlatform(convertDevice(device));
	}

	public void doProjectSetup(IProject project, ICodeAssistProjectType projectType, String device,
			Map<String, Object> attributes) {
		Display display = Display.getDefault();
		// Runs synchronously on the display thread, so the caller waits until the project is
		// created and the perspective is shown.
		display.syncExec(new Runnable() {
			@Override
			public void run() {
				ComAcceleraterService.initialize();
				ProjectManager.CreateCGProject(project, AbstractToolchain.createToolchain(project));
				GUIManager.showCGPerspective();
			}
		});
	}

	protected abstract boolean supportProjectTypeId(String projectTypeId);

	protected abstract String getRTSOKey();

	protected String convertDevice(String device) {
		return device;
	}

}
