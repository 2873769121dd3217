/*
 * Adjusts the shared clock settings tab for G12 devices. judgeVisable decides which groups are
 * shown. maskOptions then masks the matching options in the option source, and disposeUI removes
 * the matching widgets from a SystemComposite. Both later steps read the same visibility flags,
 * inherited from AbstractClockTabUIProcessor, so they stay in step only if judgeVisable's values
 * are in place before either runs. When the sub-clock group is hidden, the CPU/peripheral and RTC
 * clock choices are moved off their 32768 items, so no selection points at a masked item.
 */
package com.velrator.cg.components.cgc.system.g12;

import com.velrator.cg.components.cgc.CGCUtility;
import com.velrator.cg.components.cgc.system.ip1.AbstractClockTabUIProcessor;
import com.velrator.cg.components.cgc.system.ip1.MessagesIP1;
import com.velrator.cg.components.cgc.system.ip1.ui.SystemComposite;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.Item;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.core.service.platform.PlatformUtility;

import java.util.Collection;

import org.eclipse.swt.widgets.Group;

/**
 * G12时钟差异处理类
 */
public class G12ClockTabUIProcessor extends AbstractClockTabUIProcessor {
    /** RAM大小类型 512Bytes */
    private static final String CMB_RAM_512 = "512bytes";
    
    /**
     * Compared exactly against the project's device id; only this device has the 512bytes choice
     * of cmbRAM masked.
     */
    private static final String R5F10266 = "R5F10266";
    
    /**
     * 
     * @param alloc allocatable
     */
    public G12ClockTabUIProcessor(Allocatable alloc) {
        super(alloc);
    }

    /**
     * jujuge Visable
     */
    protected void judgeVisable() {
        // These three groups are hidden on every G12 device, whatever the pin count.
        operMode16Visable = false; 
        grpEVDDVisable = false;
        grpSubClockVisable = false;
        // The reset-pin group is switched on for any pin count other than 30; at 30 pins the flag
        // keeps whatever value it already held.
        if (pinCount != 30) {
            grpResetPinVisable = true;
        }
    }

    /**
     * 差异化masked
     * @param source Options集合
     */
    public void maskOptions(AllocatableOptionSource source) {
        // Operating-mode items are masked first, so the operModeSetting default is corrected
        // before the remaining options are handled.
        maskInVisableOperMode(source);
        if (!grpEVDDVisable) {
            CGCUtility.maskOption(source, "evddSetting");
        }
        // 没有sub Clock时屏蔽相关option
        if (!grpSubClockVisable) {
            Option subSysClockOpt = source.getOption("subSysClockOpt");
            subSysClockOpt.setMasked(true);
            // 设置动态的值
            Option cpuOpt = source.getOption("cpuPeripheralOpt");
            // Both the default and the current selection move to the dynamic item; otherwise a
            // default or current selection could still name the 32768 item that is masked below.
            cpuOpt.setDefaultSelection("cpuPeripheralOptDynamic");
            cpuOpt.setSelection("cpuPeripheralOptDynamic");
            // The 32768 item is disabled as well as masked, so it can neither be shown nor chosen.
            cpuOpt.getItem("cpuPeripheralOpt32768").setEnabled(false);
            cpuOpt.getItem("cpuPeripheralOpt32768").setMasked(true);
            
            Option rtcOpt = source.getOption("rtcCmbOpt");
            rtcOpt.setDefaultSelection("rtcCmbOpt1");
            rtcOpt.setSelection("rtcCmbOpt1");
            rtcOpt.getItem("rtcCmbOpt32768").setEnabled(false);
            rtcOpt.getItem("rtcCmbOpt32768").setMasked(true);
        }
        // 遍历高速高精度模式
        Collection<IItem> operModeOpt = source.getOption("highSpeedOcCombOpt").getItems();
        // Each item id of highSpeedOcCombOpt must parse as an integer, or Integer.valueOf throws
        // NumberFormatException. For example, an item with id "24" stays, while one with id "32"
        // or higher is masked.
        operModeOpt.forEach(item -> {
            Item itemTmp = (Item) item;
            if (Integer.valueOf(item.getId()) >= 32) {
                itemTmp.setMasked(true);
            }
        });
        
        if (!grpResetPinVisable) {
            CGCUtility.maskOption(source, "resetPinSetting");
        }
        // -------------------------------------------------------
        // R5F10266 相关option屏蔽
        // -------------------------------------------------------
        String deviceId = PlatformUtility.getDeviceId(source.getAllocatable().getProject());
        // Exact, case-sensitive comparison, so a device id with extra characters does not match.
        if (deviceId.equals(R5F10266)) {
            CGCUtility.maskOption(source,"cmbRAM", CMB_RAM_512);
        }
        // -------------------------------------------------------
        // 设定高速高精度默认值
        // -------------------------------------------------------
        setHoCmbOptDefault(source);
        // traceSetting is masked on every G12 device, after the high-speed default has been set.
        CGCUtility.maskOption(source,"traceSetting");
    }

    /**
     * 根据屏蔽标志位maskedOperMode
     * 
     * @param source
     *            Options集合
     */
    private void maskInVisableOperMode(AllocatableOptionSource source) {
        // When the 40 operating mode is hidden, its item is masked, and both the default and the
        // selection fall back to operModeBtn36Opt so the option never rests on the masked item.
        if (!operMode40Visable) {
            CGCUtility.maskOption(source, "operModeSetting", "operModeBtn40Opt");
            Option operModeOpt = source.getOption("operModeSetting");
            operModeOpt.setDefaultSelection("operModeBtn36Opt");
            operModeOpt.setSelection("operModeBtn36Opt");
        }
        if (!operMode16Visable) {
            CGCUtility.maskOption(source, "operModeSetting", "operModeBtn16Opt");
        }
    }
    
    /**
     * 根据屏蔽标志位disposeOperModeBtnUI
     * 
     * @param sys SystemComposite
     */
    private void disposeInVisableOperModeBtn(SystemComposite sys) {
        // Mirrors maskInVisableOperMode on the widget side with the same flags, so a masked option
        // never keeps a visible button.
        if (!operMode40Visable) {
            sys.getOperModeBtn40().dispose();
        }
        if (!operMode16Visable) {
            sys.getOperModeBtn16().dispose();
        }
    }

    /**
     * 适应界面作出的调整
     * @param sys SystemComposite
     */
    public void disposeUI(SystemComposite sys) {
        // Each group removed here matches an option masked in maskOptions under the same flag; a
        // disposed widget cannot be shown again on this composite.
        disposeInVisableOperModeBtn(sys);
        if (!grpEVDDVisable) {
            sys.getEvddSettingGrp().dispose();
        }
        if (!grpSubClockVisable) {
            sys.getSubSysClockGrp().dispose();
        }
        if (!grpResetPinVisable) {
            sys.getGrpResetPinSetting().dispose();
        }
        
        // The RTC group title and label are replaced with the MessagesIP1 texts on every G12
        // device, regardless of the flags.
        Group rtcGroup = sys.getRtcGroup();
        rtcGroup.setText(MessagesIP1.rtcGroupText);
        sys.getRtclbl().setText(MessagesIP1.rtcLbl);
    }
    
}
