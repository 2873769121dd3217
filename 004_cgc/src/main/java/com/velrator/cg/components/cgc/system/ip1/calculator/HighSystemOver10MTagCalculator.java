/*
 * Chooses the over-10 or under-10 oscillator tag from the current clock settings. getValue reads
 * the main system clock setting, the high-speed clock enable, the oscillator setting and the
 * hscFreqTxt input, and stores three of them in fields. It returns the default tag unless the
 * clock path is usable and the frequency lies within the range of the active operating mode;
 * otherwise it compares the frequency with 10. getHighSystermClock reads the fields getValue sets,
 * so it is only valid after them.
 */
package com.velrator.cg.components.cgc.system.ip1.calculator;

import com.velrator.cg.components.cgc.CGCUtility;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

import java.math.BigDecimal;

/**
 * <b>HighSystemOver10MTagCalculator</b>
 */
public class HighSystemOver10MTagCalculator extends AbstractTagValueCalculator {
    /**
     * These three fields are refreshed on every getValue call and read afterwards by
     * getHighSystermClock.
     */
    private IOption chkHighSystem;
    private IItem hscFreqTxtOpt;
    private IOption mainSysClockSettingOpt;
    private static final String OVER_10M_TAG_01 = "_01_CGC_SYSOSC_OVER10M";
    private static final String OVER_10M_TAG_00 = "_00_CGC_SYSOSC_UNDER10M";
    private static final String OVER_10M_TAG_DEFAULT = "_00_CGC_SYSOSC_DEFAULT";
    private static final String MIN_VAL = "1";
    private static final String MAX_VAL = "20";
    private static final String MAX_VAL_24 = "16";
    private static final String MAX_VAL_18 = "8";
    private static final String MAX_VAL_16 = "4";

    @Override
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);

        chkHighSystem = source.getOption("highSpeedSysClockOpt");

        IOption hssc = source.getOption("hsscSettingRdoOpt");
        hscFreqTxtOpt = source.getOption("hscFreq").getItem("hscFreqTxt");
        mainSysClockSettingOpt = source.getOption("mainSysClockSetting");
        // The default tag is returned when neither fmx is selected nor the high-speed clock is
        // enabled, when the oscillator setting is not xOscillationfxbtnOpt, or when the frequency
        // fails the mode range. The range test runs only if the first two tests pass.
        if (!(mainSysClockSettingOpt.isActive("fmx") || chkHighSystem.isActive("enable"))
                || !hssc.isActive("xOscillationfxbtnOpt") || !isHscReqValValid(source, hscFreqTxtOpt.getInput())) {
            return OVER_10M_TAG_DEFAULT;
        } else {
            // The compare is strict: an input of 12 gives the OVER10M tag, while exactly 10 gives
            // the UNDER10M tag.
            if (getHighSystermClock() > 10) {
                return OVER_10M_TAG_01;
            } else {
                return OVER_10M_TAG_00;
            }
        }
    }

    /**
     * Bounds follow the first active operating mode in the order 40/36/27, 24, 18, 16. With no
     * active mode every frequency is invalid, which yields the default tag.
     */
    private boolean isHscReqValValid(IAllocatableOptionSource source, String hscReqVal) {
        IOption operModeOpt = source.getOption("operModeSetting");
        if (operModeOpt.isActive("operModeBtn40Opt") || operModeOpt.isActive("operModeBtn36Opt")
                || operModeOpt.isActive("operModeBtn27Opt")) {
            return isInputValid(hscReqVal, MAX_VAL, MIN_VAL);
        } else if (operModeOpt.isActive("operModeBtn24Opt")) {
            return isInputValid(hscReqVal, MAX_VAL_24, MIN_VAL);
        } else if (operModeOpt.isActive("operModeBtn18Opt")) {
            return isInputValid(hscReqVal, MAX_VAL_18, MIN_VAL);
        } else if (operModeOpt.isActive("operModeBtn16Opt")) {
            return isInputValid(hscReqVal, MAX_VAL_16, MIN_VAL);
        }
        return false;
    }

    /**
     * Bounds are inclusive, so with maximum 16 an input of 16 is valid and 16.5 is not. A parse
     * failure is logged and counts as invalid instead of propagating.
     */
    private boolean isInputValid(String input, String strMaxInput, String strMinInput) {

        BigDecimal decimalInput = null;
        try {
            decimalInput = parseBigDecimalInput(input);
        } catch (Exception e) {
            /* log exception */
            CGCUtility.logException(this.getClass(), "input error", e);
            return false;
        }
        BigDecimal minInput = parseBigDecimalInput(strMinInput);
        BigDecimal maxInput = parseBigDecimalInput(strMaxInput);

        if (decimalInput.compareTo(minInput) >= 0 && decimalInput.compareTo(maxInput) <= 0) {
            return true;
        } else {
            return false;
        }
    }

    private double getHighSystermClock() {
        Double clk = 0.0;
        boolean isFmxChecked = mainSysClockSettingOpt.isActive("fmx");
        // The condition reduces to fmx selected or high-speed clock enabled; otherwise the clock
        // stays 0.0.
        if (isFmxChecked || (!isFmxChecked && chkHighSystem.isActive("enable"))) {
            clk = Double.valueOf(hscFreqTxtOpt.getInput());
        }
        return clk;
    }

}
