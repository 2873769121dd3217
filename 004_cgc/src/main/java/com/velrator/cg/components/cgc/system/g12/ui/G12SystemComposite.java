/*
 * Builds the G12 system settings screen on top of SystemComposite. After the base widgets exist,
 * postProcess lets the pin, clock and data-flash processors dispose the widgets their flags hide;
 * each processor is built new from this composite's Allocatable. The block diagram image follows
 * the UI language, and RAM and SFR guard support are decided per device id through
 * G12G13G14SystemUtility.
 */
package com.velrator.cg.components.cgc.system.g12.ui;

import com.velrator.cg.components.cgc.CGCUtility;
import com.velrator.cg.components.cgc.system.g12.G12ClockTabUIProcessor;
import com.velrator.cg.components.cgc.system.g12.G12PinTabUIProcessor;
import com.velrator.cg.components.cgc.system.g12g13g14.DataFlashTabUIProcessor;
import com.velrator.cg.components.cgc.system.g12g13g14.G12G13G14SystemUtility;
import com.velrator.cg.components.cgc.system.ip1.ui.SystemComposite;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.core.service.platform.PlatformUtility;

import org.eclipse.swt.widgets.Composite;

/**
 * G12系统设定画面
 */
public class G12SystemComposite extends SystemComposite {
    /**
     * @param parent   (Composite)
     * @param style  (int)
     * @param alloc   (Allocatable)
     */
    public G12SystemComposite(Composite parent, int style, Allocatable alloc) {
        super(parent, style, alloc);
    }
    
    @Override
    protected void postProcess() {
        // -------------------------------------------------------
        // 根据屏蔽信息更新pior界面
        // -------------------------------------------------------
        G12PinTabUIProcessor process = new G12PinTabUIProcessor(getAllocatable());
        // Runs in postProcess because the widgets must already exist to be disposed; each
        // processor recomputes its flags from the same Allocatable used for option masking.
        process.disposeUI(this);
        // -------------------------------------------------------
        // 根据屏蔽信息更新clock界面
        // -------------------------------------------------------
        G12ClockTabUIProcessor clockProcessor = new G12ClockTabUIProcessor(getAllocatable());
        clockProcessor.disposeUI(this);
        // -------------------------------------------------------
        // 根据屏蔽信息更新DataFlash界面
        // -------------------------------------------------------
        DataFlashTabUIProcessor dataFlashProcessor = new DataFlashTabUIProcessor(getAllocatable());
        dataFlashProcessor.disposeUI(this);
    }
    
    @Override
    protected String getBlockDiagramImageUrl() {
        // A Japanese UI gets the _jp image; every other language falls back to the English one.
        if (CGCUtility.isJa()) {
            return "resource/images/diagram_G12_jp.JPG";
        }
        return "resource/images/diagram_G12_en.JPG";
    }
    
    @Override
    protected boolean hasRamGuard(Allocatable alloc) {
        // The device id is read from the project on each call rather than kept in a field.
        String deviceId = PlatformUtility.getDeviceId(alloc.getProject());
        return G12G13G14SystemUtility.hasRamGuard(deviceId);
    }
    
    @Override
    protected boolean hasSFRGuard(Allocatable alloc) {
        String deviceId = PlatformUtility.getDeviceId(alloc.getProject());
        return G12G13G14SystemUtility.hasSFRGuard(deviceId);
    }
}
