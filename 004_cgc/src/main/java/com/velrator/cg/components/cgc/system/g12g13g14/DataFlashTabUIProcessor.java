/*
 * Decides once, in the constructor, whether the project's device has data flash, judged by its
 * device id prefix through G12G13G14SystemUtility. disposeUI later disposes the SystemComposite's
 * data flash tab item only when the device lacks it.
 */
package com.velrator.cg.components.cgc.system.g12g13g14;

import com.velrator.cg.components.cgc.system.ip1.ui.SystemComposite;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.core.service.platform.PlatformUtility;

public class DataFlashTabUIProcessor {
    private boolean hasDataFlash;

    String deviceId;

    public DataFlashTabUIProcessor(Allocatable alloc) {
        deviceId = PlatformUtility.getDeviceId(alloc.getProject());
        judgeVisable();
    }

    private void judgeVisable() {
        hasDataFlash = G12G13G14SystemUtility.hasDataFlash(deviceId);
    }

    public void disposeUI(SystemComposite sys) {
        if (!hasDataFlash) {
            sys.getdataFlashTabItem().dispose();
        }
    }
}
