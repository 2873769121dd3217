/*
 * Open task that shows the workbench perspective with the fixed CG perspective id; it ignores the
 * project, toolchain, device and attributes passed to open.
 */
package com.velrator.cg.pg.setting;

import com.velrator.cg.core.ui.utility.CGWorkbenchUtility;

import java.util.Map;

import org.eclipse.core.resources.IProject;

public class OpenCGPerspective implements AbstractToolchainAdapter.IOpenTask {

    private static final String CG_PERSPECTIVE_ID = "com.velrator.cg.core.ui.perspective";

    @Override
    public String getTitle() {
        return "Open CodeGenerator perspective";
    }

    @Override
    public void open(IProject project, String toolchainId, String deviceId, Map<String, Object> attributes) {
        CGWorkbenchUtility.showPerspective(CG_PERSPECTIVE_ID);
    }

}
