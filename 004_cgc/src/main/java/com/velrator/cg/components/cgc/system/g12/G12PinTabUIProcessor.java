/*
 * Decides which PIOR bits of the pin tab apply to a G12 device and hides the rest, both as options
 * and as widgets. The constructor reads the pin count and device id from the Allocatable and
 * computes the flags once. maskOptions masks each PIOR option whose flag is false, and disposeUI
 * disposes the matching button, so the two agree when built from the same Allocatable. PIOR0 and
 * PIOR1 are never turned off. PIOR2 depends on pin count and device family, and PIOR3 on an exact
 * device list. Every other bit is always hidden.
 */
package com.velrator.cg.components.cgc.system.g12;

import com.velrator.cg.components.cgc.CGCUtility;
import com.velrator.cg.components.cgc.system.ip1.ui.SystemComposite;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.core.service.platform.PlatformUtility;

import java.util.Arrays;
import java.util.List;

/**
 * G12的UI对引脚差异化处理
 */
public class G12PinTabUIProcessor {
    /** PIOR0 可见标志位*/
    private boolean pior0IsVisable = true;
    /** PIOR1可见标志位*/
    private boolean pior1IsVisable = true;
    /** PIOR2可见标志位*/
    private boolean pior2IsVisable = true;
    /** PIOR3可见标志位*/
    private boolean pior3IsVisable = true;
    /** PIOR4可见标志位*/
    private boolean pior4IsVisable = true;
    /** PIOR5可见标志位*/
    private boolean pior5IsVisable = true;
    /** PIOR6可见标志位*/
    private boolean pior6IsVisable = false;
    /** PIOR10可见标志位*/
    private boolean pior10IsVisable = false;
    /** PIOR11可见标志位*/
    private boolean pior11IsVisable = false;
    /** PIOR12可见标志位*/
    private boolean pior12IsVisable = false;
    /** PIOR13可见标志位*/
    private boolean pior13IsVisable = false;
    /** Pin Assignment Tab可见标志位*/
    private boolean tab0IsVisable = true;
    
    /**
     * Read once in the constructor; only the value 30 changes a flag.
     */
    private int pinCount;

    /**
     * Read once in the constructor; used both for a substring match against R5F103 and for an
     * exact match against the PIOR3 list.
     */
    private String deviceId;

    /**
     * Matched with contains, so any device id holding this text counts as part of the family.
     */
    private static final String R5F103 = "R5F103";
    /**
     * @param alloc (allocatable)
     */
    public G12PinTabUIProcessor(Allocatable alloc) {
        this.pinCount = CGCUtility.getPincount(alloc);
        this.deviceId = PlatformUtility.getDeviceId(alloc.getProject());
        // The flags must be final before maskOptions or disposeUI run; the field initializers for
        // PIOR3 to PIOR5 are overwritten here.
        judgeVisable();
    }
    /**
     * 判断可见标志位
     */
    private void judgeVisable() {
        g12JudgeVisable();
        // Must run after g12JudgeVisable: that call clears pior3IsVisable, and this one turns it
        // back on for listed devices. In the reverse order, the listed devices would lose PIOR3.
        deviceIdJudeVisable();
    }
    
    /**
     * 根据pin数屏蔽option
     * @param source option集合
     */
    public void maskOptions(AllocatableOptionSource source) {
        maskInVisablePIOR(source);
    }
    
    /**
     * 根据屏蔽标志位maskedPIORuse
     * @param source option集合
     */
    private void maskInVisablePIOR(AllocatableOptionSource source) {
        // Each false flag masks the option whose id is the PIOR name; true flags leave the option
        // as the option source set it.
        if (!pior0IsVisable) {
            CGCUtility.maskOption(source,"PIOR0");
        }
        if (!pior1IsVisable) {
            CGCUtility.maskOption(source,"PIOR1");
        }
        if (!pior2IsVisable) {
            CGCUtility.maskOption(source,"PIOR2");
        } 
        if (!pior3IsVisable) {
            CGCUtility.maskOption(source,"PIOR3");
        }
        if (!pior4IsVisable) {
            CGCUtility.maskOption(source,"PIOR4");
        }
        if (!pior5IsVisable) {
            CGCUtility.maskOption(source,"PIOR5");
        }
        if (!pior6IsVisable) {
            CGCUtility.maskOption(source,"PIOR6");
        }
        if (!pior10IsVisable) {
            CGCUtility.maskOption(source,"PIOR10");
        }
        if (!pior11IsVisable) {
            CGCUtility.maskOption(source,"PIOR11");
        }
        if (!pior12IsVisable) {
            CGCUtility.maskOption(source,"PIOR12");
        }
        if (!pior13IsVisable) {
            CGCUtility.maskOption(source,"PIOR13");
        }
    }
    
    /**
     * 根据屏蔽标志位disposePIOR
     * @param sys SystemComposite
     */
    private void disposeInVisablePIOR(SystemComposite sys) {
        // Uses the same flags as maskInVisablePIOR, so every button disposed here corresponds to
        // an option masked there.
        if (!pior0IsVisable) {
            sys.getBtnPiorBit0().dispose();
        }
        if (!pior1IsVisable) {
            sys.getBtnPiorBit1().dispose();
        }
        if (!pior2IsVisable) {
            sys.getBtnPiorBit2().dispose();
        }
        if (!pior3IsVisable) {
            sys.getBtnPiorBit3().dispose();
        }
        if (!pior4IsVisable) {
            sys.getBtnPiorBit4().dispose();
        }
        if (!pior5IsVisable) {
            sys.getBtnPiorBit5().dispose();
        }
        if (!pior6IsVisable) {
            sys.getBtnPiorBit6().dispose();
        }
        if (!pior10IsVisable) {
            sys.getBtnPiorBit10().dispose();
        }
        if (!pior11IsVisable) {
            sys.getBtnPiorBit11().dispose();
        }
        if (!pior12IsVisable) {
            sys.getBtnPiorBit12().dispose();
        }
        if (!pior13IsVisable) {
            sys.getBtnPiorBit13().dispose();
        }
    }
    /**
     * 根据可见标志位屏蔽UI显示的不同内容
     * 
     * @param sys
     *            处理SystemComposite
     */
    public void disposeUI(SystemComposite sys) {
        disposeInVisablePIOR(sys);
        // tab0IsVisable is never cleared in this class, so the pin assignment tab is kept.
        if (!tab0IsVisable) {
            sys.getPinAssignmentTabItem().dispose();
        }
    }
    
    /**
     * 根据deviceId判断可见标志位
     */
    public void deviceIdJudeVisable() {
        List<String> pior3Devices;
        // Exact matches only: for R5F10277 the PIOR3 flag becomes true, while for any other id it
        // stays as g12JudgeVisable left it.
        pior3Devices = Arrays.asList("R5F10277", "R5F10278", "R5F10279", "R5F1027A");
        if (pior3Devices.contains(deviceId)) {
            pior3IsVisable = true;
        }
    }
    
    /**
     * 根据G12 判断可见标志位
     */
    public void g12JudgeVisable() {
        // R5F103 30Pin的PIOR2不可见
        if (pinCount == 30 && deviceId.contains(R5F103)) {
            // Both conditions must hold: 30 pins on an R5F103 id hides PIOR2, while 30 pins on
            // another family, or any other pin count on R5F103, shows it.
            pior2IsVisable = false;
        } else {
            pior2IsVisable = true;
        }
        // Cleared unconditionally; deviceIdJudeVisable may set PIOR3 again afterwards.
        pior3IsVisable = false;
        pior4IsVisable = false;
        pior5IsVisable = false;
        pior6IsVisable = false;
        pior10IsVisable = false;
        pior11IsVisable = false;
        pior12IsVisable = false;
        pior13IsVisable = false;
    }
}
