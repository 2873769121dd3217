/*
 * Validates the high-speed system clock frequency input against a range that depends on the
 * operating mode. registerCalculateTriggers looks up the hscFreqTxt item and the operModeSetting
 * option among the item's peers, subscribes to both and keeps operModeOpt for later.
 * calculateInput then passes the item's input to calculateDoubleInput with a minimum of 1 and a
 * maximum of 20, 16, 8 or 4.
 */
package com.velrator.cg.components.cgc.system.ip1.calculator;

import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;

import java.util.Objects;

public class HighSpeedSysClockFreqCalculator extends AbstractItemValueCalculator {
    private static final String MIN_VAL = "1";
    private static final String MAX_VAL = "20";
    private static final String MAX_VAL_24 = "16";
    private static final String MAX_VAL_18 = "8";
    private static final String MAX_VAL_16 = "4";
    /**
     * Set only in registerCalculateTriggers, so calculateInput relies on that having run first.
     */
    private IOption operModeOpt;

    @Override
    protected void calculateRegisterValue() {
    }

    @Override
    protected void calculateInput() {
        // These are separate ifs, not else-if. With several mode items active, each matching call
        // runs and the last one decides; with none active, no range check runs at all. Example:
        // operModeBtn18Opt alone gives the range 1 to 8.
        if (operModeOpt.isActive("operModeBtn40Opt") || operModeOpt.isActive("operModeBtn36Opt") || operModeOpt.isActive("operModeBtn27Opt")) {
            calculateDoubleInput(getItem().getInput(), MAX_VAL, MIN_VAL);
        }
        if (operModeOpt.isActive("operModeBtn24Opt")) {
            calculateDoubleInput(getItem().getInput(), MAX_VAL_24, MIN_VAL);
        }
        if (operModeOpt.isActive("operModeBtn18Opt")) {
            calculateDoubleInput(getItem().getInput(), MAX_VAL_18, MIN_VAL);
        }
        if (operModeOpt.isActive("operModeBtn16Opt")) {
            calculateDoubleInput(getItem().getInput(), MAX_VAL_16, MIN_VAL);
        }
    }


    @Override
    protected void registerCalculateTriggers() {
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        IOption hscFreqTxtOpt = optionSource.getOption("hscFreq");
        IItem item = hscFreqTxtOpt.getItem("hscFreqTxt");
        // hscFreqTxt may be missing from the hscFreq option, so the helper skips the trigger
        // instead of registering null.
        registerNonNullCalculateTrigger(item);
        operModeOpt = optionSource.getOption("operModeSetting");
        registerCalculateTrigger(operModeOpt);
    }

    protected void registerNonNullCalculateTrigger(IItem item) {
        if (Objects.nonNull(item)) {
            registerCalculateTrigger(item);
        }
    }

    @Override
    protected void calculateActualInput() {
        // Nothing
    }

}
