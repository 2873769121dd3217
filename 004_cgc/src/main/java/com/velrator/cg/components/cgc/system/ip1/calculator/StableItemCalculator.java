/*
 * Fills a stabilization time item from the high-speed oscillator frequency. The second
 * underscore-separated part of the item id gives an exponent n, and the input becomes 2^n divided
 * by the frequency, with a text suffix showing the formula. registerCalculateTriggers stores the
 * hscFreq and hsscSettingRdoOpt options in fields and subscribes to the frequency text item and
 * the oscillator setting, so it must run before calculateInput.
 */
package com.velrator.cg.components.cgc.system.ip1.calculator;

import com.velrator.cg.components.cgc.CGCUtility;
import com.velrator.cg.components.cgc.system.ip1.IP1Constants;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.util.Objects;

public class StableItemCalculator extends AbstractItemValueCalculator {
    private IOption hscFreqTxtOpt;
    private IOption hssSettingOpt;

    @Override
    protected void calculateRegisterValue() {
        // Nothing
    }

    @Override
    protected void calculateInput() {
        // An item that already has input is left alone unless the oscillator setting is
        // xOscillationfxbtnOpt; an item with null input is always computed.
        if(Objects.nonNull(getItem().getInput())&&(!hssSettingOpt.isActive("xOscillationfxbtnOpt"))) {
            return;
        }
        double val;
        double fMX;
        try {
            fMX = getHscFreqInput();
        } catch (Exception e) {
            /* log exception */
            CGCUtility.logException(this.getClass(), "input error", e);
            // Out-of-range or unreadable frequencies are logged and leave the existing input in
            // place.
            return;
        }
        String itemId = getItem().getId();
        // The id must contain an underscore followed by a number. Example: second part "8" with
        // fMX 16 gives 256 / 16 = 16.00, written with the suffix "(2^8/fX)".
        String stableDivStr = itemId.split("_")[1];
        val = Math.pow(2, parseIntInput(stableDivStr))/fMX;
        getItem().setInput(doubleToString(val, RoundingMode.HALF_UP, 2)+ "(2^" +stableDivStr +"/fX)");
    }

    private double getHscFreqInput() {
        IItem txtItem = hscFreqTxtOpt.getItem("hscFreqTxt");
        String input = txtItem.getInput();
        double hscFreqInput = 0;
        try {
            hscFreqInput = parseDoubleInput(input);
        } catch (Exception e) {
            // Falls back to the item's default input when the entered text cannot be parsed.
            hscFreqInput = parseDoubleInput(txtItem.getDefaultInput());
            /* log exception */
            CGCUtility.logException(this.getClass(), "input error", e);
        }
        // Bounds are compared through longValue and are inclusive; a value outside them throws, so
        // calculateInput returns without writing.
        if (hscFreqInput < IP1Constants.HSC_FREQ_TXT_MIN.longValue()
                || hscFreqInput > IP1Constants.HSC_FREQ_TXT_MAX.longValue()) {
            throw new NumberFormatException();
        }
        return hscFreqInput;
    }

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        hscFreqTxtOpt = optionSource.getOption("hscFreq");
        IItem item = hscFreqTxtOpt.getItem("hscFreqTxt");
        registerNonNullCalculateTrigger(item);
        hssSettingOpt = optionSource.getOption("hsscSettingRdoOpt");
        registerCalculateTrigger(hssSettingOpt);
    }

    /**
     * Skips the trigger when the peers lack the hscFreqTxt item.
     */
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
