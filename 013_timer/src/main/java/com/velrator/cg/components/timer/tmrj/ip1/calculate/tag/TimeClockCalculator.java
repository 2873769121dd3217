/*
 * Picks the clock tag for the timer from the mode active on the parent allocatable's tmrjOption.
 * Pulse period and pulse width modes derive the tag directly from the countSourceSetting
 * selection. Event counter, pulse output and timer modes read the tag stored on the generator, and
 * any other state gives "-1".
 */
package com.velrator.cg.components.timer.tmrj.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tmrj.ip1.allocatable.AbstractGenerate;
import com.velrator.cg.components.timer.tmrj.ip1.entity.CountSource;
import com.velrator.cg.components.timer.tmrj.ip1.utils.TmrjUtils;

public class TimeClockCalculator extends AbstractTagValueCalculator {
    @Override
    public String getValue() {
        // The mode option belongs to the parent allocatable, while countSourceSetting is read from
        // this allocatable's own option source.
        IAllocatableOptionSource optionSourceParent = getTag().getPeers().getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
        IOption parent = optionSourceParent.getOption("tmrjOption");

        if(parent.isActive("pulsePeriodMode") || parent.isActive("pulseWidthMode")){
            IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
            IOption sourceSelect = optionSource.getOption("countSourceSetting");
            return TmrjUtils.getClockTag(CountSource.getSource(sourceSelect.getSelection().getId()));
        }else if(parent.isActive("eventCounterMode") || parent.isActive("pulseOutputMode") || parent.isActive("timerMode")){
            // Returns the tag last stored with setTagClock, which CountValueCalculate and
            // TimeValueInputCalculate do during their calculations.
            AbstractGenerate generate  = (AbstractGenerate) getTag().getPeers().getAllocatalbe();
            return generate.getTagClock();
        }else {
            return "-1";
        }
    }
}
