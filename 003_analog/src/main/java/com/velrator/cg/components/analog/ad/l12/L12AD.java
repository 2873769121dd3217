/*
 * Sets up the L12 A/D component: its setting and binding ids, option source, tag map, UI
 * composite, pin conflicts and problem checker. Pin-count data comes from L12ADInfo; the option
 * setup uses it to mask channel items and ANI options outside the package's range and to rename
 * the ANI selection option. Each item of the conversion-time-mode and conversion-time options gets
 * an issue checker tied to the conversion-time option.
 */
package com.velrator.cg.components.analog.ad.l12;

import com.velrator.cg.components.analog.ad.conflict.L12PinConflictBinding;
import com.velrator.cg.components.analog.ad.ip1.AbstractAD;
import com.velrator.cg.components.analog.ad.ip1.entity.DeviceInfo;
import com.velrator.cg.components.analog.ad.ip1.issue.ConvertTimeIssueChecker;
import com.velrator.cg.components.analog.ad.l12.ui.L12ADCompositeSource;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.conflict.AllocatableConflictSource;
import com.velrator.cg.components.codegenerator.conflict.IPinConflictBinding;
import com.velrator.cg.components.codegenerator.conflict.PinConflictBinding;
import com.velrator.cg.components.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Item;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.setting.StaticItem;

import java.util.Map;

public class L12AD extends AbstractAD {

    protected String getBindingId() {
        return L12Constants.BINDING_L12;
    }

    // -----------------------------------------------------------------------------
    // IAllocatable
    @Override
    protected String getSettingId() {
        return L12Constants.SETTING_L12;
    }

    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // L12 获取数据
        L12ADInfo info = new L12ADInfo();
        // 通道范围
        DeviceInfo deviceInfo = info.getDeviceInfo(this);
        // 屏蔽不需要的选项
        this.maskADChannelSelection(optionSource, deviceInfo.getMinSelect(), deviceInfo.getMaxSelect());

        // 获取硬件的 ANI 引脚值,修改ANI引脚描述
        Option modeOption = optionSource.getOption("conversionTimeMode");
        // Items of both options below are cast to StaticItem, so any other item type here throws
        // ClassCastException.
        Option ctOption = optionSource.getOption("conversionTime");
        Option aniSelect = optionSource.getOption("aniAnalogInputSelection");
        aniSelect.setName(deviceInfo.getAniComboText());

        modeOption.getItems().forEach(i -> {
            StaticItem item = (StaticItem) i;
            // Mode items are checked against the conversion-time option too, so both options are
            // judged by the same checker on the same option.
            item.setIssueChecker(new ConvertTimeIssueChecker(ctOption));
        });
        // 相同问题检测
        ctOption.getItems().forEach(i -> {
            StaticItem item = (StaticItem) i;
            item.setIssueChecker(new ConvertTimeIssueChecker(ctOption));
        });

    }

    @Override
    public double getFclkMax() {
        return 24.0;
    }

    // getTagMap
    @Override
    public Map<String, String> getTagMap() {
        // 获取数据
        L12ADInfo info = new L12ADInfo();
        return info.getTagInfo(this);
    }

    // Composite source
    @Override
    protected ICompositeSource initializeComposite() {
        return new L12ADCompositeSource(this);
    }

    /**
     * Masks channel items and ANI options outside min up to max minus one. For 32 pins (min 18,
     * max 20) the first loop masks values 16 and 17 and the second walks 23 down to 20, leaving 18
     * and 19; then aniOption16-17 and aniOption20-26 are masked.
     */
    protected void maskADChannelSelection(AllocatableOptionSource optionSource, int min, int max) {
        Option select = optionSource.getOption("adChannelSelection");
        for (int i = 16; i < min; i++) {
            Item item = select.getItem("adChannelSelectionValue" + i);
            item.setMasked(true);
        }
        for(int i = 23; i >= max; i--) {
            Item item = select.getItem("adChannelSelectionValue" + i);
            item.setMasked(true);
        }
        for (int i = 16; min > 16 && i < min; i++) {
            Option lowMin = optionSource.getOption("aniOption" + i);
            lowMin.setMasked(true);
        }
        // ANI options run up to 26, past the channel items' top value of 23, so this loop masks a
        // wider range than the item loops.
        for (int i = max; i <= 26; i++) {
            Option upMax = optionSource.getOption("aniOption" + i);
            upMax.setMasked(true);
        }
    }

    protected void initializePinConflict(AllocatableConflictSource conflictSource, IPinConflictBinding pinConflictBinding) {
        // Rebuilds the given binding as an L12PinConflictBinding with the same id, option strings
        // and pin binding ids; the argument must be a PinConflictBinding or the cast fails.
        PinConflictBinding pinConflictBindingTmp = (PinConflictBinding) pinConflictBinding;
        L12PinConflictBinding pinConflict = new L12PinConflictBinding(pinConflictBindingTmp.getId(),
                pinConflictBindingTmp.getStrOptions(), pinConflictBindingTmp.getPinBindingIds());
        conflictSource.addPinConflictBinding(pinConflict);
    }

    @Override
    protected AbstractAllocatableProblemChecker initializeProblemChecker() {
        return super.callSuperProblemChecker();
    }
}
