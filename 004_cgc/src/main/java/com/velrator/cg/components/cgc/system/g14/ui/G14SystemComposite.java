/*
 * Builds the G14 variant of the system settings composite by overriding hooks of SystemComposite.
 * postProcess hands the finished composite to the pin, clock and data flash tab processors in
 * turn. The RAM guard, SFR guard and RAM trace checks each read the project's device id and ask
 * G12G13G14SystemUtility whether that device has the feature. The PIOR key hook normalises option
 * keys to lower case, and the block diagram hook picks an image by UI language.
 */
package com.velrator.cg.components.cgc.system.g14.ui;

import com.velrator.cg.components.cgc.CGCUtility;
import com.velrator.cg.components.cgc.system.g12g13g14.DataFlashTabUIProcessor;
import com.velrator.cg.components.cgc.system.g12g13g14.G12G13G14SystemUtility;
import com.velrator.cg.components.cgc.system.g14.G14ClockTabUIProcessor;
import com.velrator.cg.components.cgc.system.g14.G14PinTabUIProcessor;
import com.velrator.cg.components.cgc.system.ip1.ui.SystemComposite;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.core.service.platform.PlatformUtility;

import java.util.Objects;

import org.eclipse.swt.widgets.Composite;

public class G14SystemComposite extends SystemComposite {

    public G14SystemComposite(Composite parent, int style, Allocatable alloc) {
        super(parent, style, alloc);
    }

    @Override
    protected void postProcess() {
        // Each processor is built from the same allocatable and given this composite; they run in
        // the order pin, clock, data flash.
        G14PinTabUIProcessor procesor = new G14PinTabUIProcessor(getAllocatable());
        procesor.disposeUI(this);

        G14ClockTabUIProcessor clockProcessor = new G14ClockTabUIProcessor(getAllocatable());
        clockProcessor.disposeUI(this);

        DataFlashTabUIProcessor dataFlashProcessor = new DataFlashTabUIProcessor(getAllocatable());
        dataFlashProcessor.disposeUI(this);
    }

    @Override
    protected String getPIORKey(String piorKey) {
        if (Objects.isNull(piorKey)) {
            return "";
        }
        // A five-character key gets a zero inserted before its last character, so "PIOR1" becomes
        // "pior01", while the six-character "PIOR10" is only lowered to "pior10"; null yields an
        // empty string.
        if (piorKey.length() == 5) {
            return piorKey.substring(0, 4).toLowerCase() + "0" + piorKey.substring(4);
        }
        return piorKey.toLowerCase();
    }

    @Override
    protected String getBlockDiagramImageUrl() {
        if (CGCUtility.isJa()) {
            return "resource/images/diagram_G14_jp.JPG";
        }
        return "resource/images/diagram_G14_en.JPG";
    }

    @Override
    protected boolean hasRamGuard(Allocatable alloc) {
        String deviceId = PlatformUtility.getDeviceId(alloc.getProject());
        return G12G13G14SystemUtility.hasRamGuard(deviceId);
    }

    @Override
    protected boolean hasSFRGuard(Allocatable alloc) {
        String deviceId = PlatformUtility.getDeviceId(alloc.getProject());
        return G12G13G14SystemUtility.hasSFRGuard(deviceId);
    }

    @Override
    protected boolean hasRAMTraced(Allocatable alloc) {
        String deviceId = PlatformUtility.getDeviceId(alloc.getProject());
        return G12G13G14SystemUtility.hasRAMTracedChips(deviceId);
    }
}
