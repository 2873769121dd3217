/*
 * Sets the issue of a data flash library item from the sibling traceSetting option.
 * registerCalculateTriggers subscribes to traceSetting and onChipDebug among the item's option
 * peers. Each run of calculateInput then picks between a trace-function issue and plain range
 * information. The register and actual-input steps do nothing.
 */
package com.velrator.cg.components.cgc.system.ip1.calculator;

import com.velrator.cg.components.cgc.system.ip1.issue.TraceFunctionUsedIssue;
import com.velrator.cg.components.codegenerator.issue.RangeInformation;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

import java.util.Objects;

public class DataFlashLibraryItemValueCalculator extends AbstractItemValueCalculator {

    @Override
    protected void calculateRegisterValue() {
        // Nothing
    }

    @Override
    protected void calculateInput() {
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        IOption traceSettingOpt = optionSource.getOption("traceSetting");
        // All three conditions must hold for TraceFunctionUsedIssue; a missing, disabled or unused
        // traceSetting falls back to RangeInformation, so every run replaces the issue.
        if (Objects.nonNull(traceSettingOpt) && traceSettingOpt.getEnabled() && traceSettingOpt.isActive("used")) {
            setIssue(new TraceFunctionUsedIssue());
        } else {
            setIssue(new RangeInformation());
        }
    }

    @Override
    protected void calculateActualInput() {
        // Nothing

    }

    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        IOption traceSettingOpt = optionSource.getOption("traceSetting");
        // traceSetting may be absent from the peers, so it is registered only when found;
        // onChipDebug is registered without that check.
        if (Objects.nonNull(traceSettingOpt)) {
            registerCalculateTrigger(traceSettingOpt);
        }
        IOption onChipDebugOpt = optionSource.getOption("onChipDebug");
        registerCalculateTrigger(onChipDebugOpt);
    }

}
