/*
 * Setup task that marks the project as shown through CGProjectManager and ignores the toolchain,
 * device and attributes it receives.
 */
package com.velrator.cg.pg.setting;

import com.velrator.cg.core.ui.project.CGProjectManager;

import java.util.Map;

import org.eclipse.core.resources.IProject;

public class UpdateProjectSetting implements AbstractToolchainAdapter.ISetupTask {

    @Override
    public void setup(IProject project, String toolchianId, String deviceId, Map<String, Object> attributes) {
        CGProjectManager.setProjectShowed(project, true);
    }

}
