/*
 * Chooses the tag text for whether the high-speed system oscillator runs above 10. The over tag
 * needs four things: the main clock on fmx or the high-speed system clock enabled, the X
 * oscillation button selected in hsscSettingRdoOpt, a frequency input within the operating mode's
 * range, and that input above 10. Every other case, including unparsable or out-of-range input,
 * gives the under tag. getValue reloads the option fields on each call before getHighSystermClock
 * reads them.
 */
package com.velrator.cg.components.cgc.system.l13.calculator;

import com.velrator.cg.components.cgc.CGCUtility;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

import java.math.BigDecimal;

public class HighSystemOver10MTagCalculator extends AbstractTagValueCalculator {

    private IOption chkHighSystem;
    private IItem hscFreqTxtOpt;
    private IOption mainSysClockSettingOpt;
    private static final String OVER_10M_TAG_01 = "_01_CGC_SYSOSC_OVER10M";
    private static final String OVER_10M_TAG_00 = "_00_CGC_SYSOSC_UNDER10M";
    private static final String MIN_VAL = "1";
    private static final String MAX_VAL = "20";
    private static final String MAX_VAL_24 = "16";
    private static final String MAX_VAL_18 = "8";
    private static final String MAX_VAL_16 = "4";



    @Override
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().
                getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        chkHighSystem = source.getOption("highSpeedSysClockOpt");
        IOption hssc = source.getOption("hsscSettingRdoOpt");
        hscFreqTxtOpt = source.getOption("hscFreq").getItem("hscFreqTxt");
        mainSysClockSettingOpt = source.getOption("mainSysClockSetting");
        // The range check comes last, so the input text is parsed only when the clock source
        // conditions hold. getHighSystermClock then parses it again.
        if ((mainSysClockSettingOpt.isActive("fmx") || chkHighSystem.isActive("enable")) &&
                hssc.isActive("xOscillationfxbtnOpt") &&
                isHscReqValValid(source, hscFreqTxtOpt.getInput())) {
            // The test is strictly greater: an input of exactly 10 gives the under tag, while 12
            // gives the over tag.
            if (getHighSystermClock() > 10.0) {
                return OVER_10M_TAG_01;
            }
        }
        return OVER_10M_TAG_00;
    }

    /**
     * Maps the operating mode to an inclusive range: 1-20 for modes 40, 36 and 27, 1-16 for 24,
     * 1-8 for 18 and 1-4 for 16. Any other mode counts as invalid, and e.g. 12 in mode 18 returns
     * false.
     */
    private boolean isHscReqValValid(IAllocatableOptionSource source, String hscReqVal) {
        IOption operModeOpt = source.getOption("operModeSetting");
        if (operModeOpt.isActive("operModeBtn40Opt") || operModeOpt.isActive("operModeBtn36Opt") || operModeOpt.isActive("operModeBtn27Opt")) {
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
     * Only the user input is guarded, since the limits are constant texts; a parse failure is
     * logged and reported as invalid. Both bounds are inclusive and compared by BigDecimal value,
     * so 20.0 passes against 20.
     */
    private boolean isInputValid(String input, String strMaxInput, String strMinInput) {
        BigDecimal decimalInput = null;
        try {
            decimalInput = parseBigDecimalInput(input);
        } catch (Exception e) {
            CGCUtility.logException(
                    this.getClass(),
                    "input error",
                    e);
            return false;
        }

        BigDecimal minInput = parseBigDecimalInput(strMinInput);
        BigDecimal maxInput = parseBigDecimalInput(strMaxInput);

        if ((decimalInput.compareTo(minInput) >= 0) &&
                (decimalInput.compareTo(maxInput) <= 0)) {
            return true;
        }
        return false;
    }
    /**
     * The condition reduces to fmx or enabled, the same as getValue's first test. So when reached
     * from getValue it parses the input; otherwise it returns 0.
     */
    private double getHighSystermClock() {
        Double clk = 0.0;
        boolean isFmxChecked = mainSysClockSettingOpt.isActive("fmx");
        if (isFmxChecked || (!isFmxChecked && chkHighSystem.isActive("enable"))) {
            clk = Double.valueOf(hscFreqTxtOpt.getInput());
        }
        return clk;
    }
}
