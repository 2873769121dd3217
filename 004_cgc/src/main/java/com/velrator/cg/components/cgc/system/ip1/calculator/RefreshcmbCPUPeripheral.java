/*
 * Writes the text of the cpuPeripheralOptDynamic item in the cpuPeripheralOpt combo from the
 * active main system clock. registerCalculateTriggers looks up the clock options among the item's
 * peers, stores them in fields and subscribes to their changes. calculateInput then takes the
 * internal clock fIH when the main setting is fih and the external fMX otherwise. When the result
 * is positive, it enables the dynamic item and sets its input to the clock times 1000 plus the
 * source name. Only registerCalculateTriggers assigns the fields, so it has to run before
 * calculateInput.
 */
package com.velrator.cg.components.cgc.system.ip1.calculator;

import com.velrator.cg.components.cgc.CGCUtility;
import com.velrator.cg.components.cgc.system.ip1.IP1Constants;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

public class RefreshcmbCPUPeripheral
        extends AbstractItemValueCalculator {
    private IOption mainSysClockSettingOpt;
    private IOption cmbHighInternalCmbOpt;
    private IOption highSpeedOcoBtnOpt;
    private IOption hscFreqTxtOpt;
    private IOption cpuPeripheralCombo;
    /**
     * Unlike the other option fields this one is protected; it is registered as a trigger, though
     * calculateInput never reads it.
     */
    protected IOption subSysClockOpt;
    private static final String FNAME_REF_FIH = "fIH";
    private static final String FNAME_REF_FMX = "fMX";

    @Override
    protected void calculateRegisterValue() {
        // Nothing
    }

    @Override
    protected void calculateInput() {
        IItem dynamicItem = cpuPeripheralCombo.getItem("cpuPeripheralOptDynamic");
        double fMAINRefresh;
        String fNAMERefresh;
        // fih selects the internal clock; every other selection goes through the external path.
        if (mainSysClockSettingOpt.isActive("fih")) {
            fMAINRefresh = getHighInternaClock();
            fNAMERefresh = FNAME_REF_FIH;
        }else {
            // getHighSystermClock throws when the frequency lies outside the allowed range. The
            // exception is logged and the method returns, leaving the dynamic item's enabled state
            // and text as they were.
            try {
                fMAINRefresh = getHighSystermClock();
                fNAMERefresh = FNAME_REF_FMX;
            } catch (Exception e) {
                /* log exception */
                CGCUtility.logException(this.getClass(), "input error", e);
                return;
            }
        }
        // A zero clock, such as fmx not selected on the external path or the internal clock
        // disabled, also leaves the item untouched.
        if(fMAINRefresh > 0) {
            dynamicItem.setEnabled(true);
            // The value is rounded down to two decimals. Example: an fIH combo value of 64 is
            // halved to 32 and written as 32000 with two decimals, followed by " (fIH)".
            String itemStr = doubleToString(fMAINRefresh * 1000, RoundingMode.DOWN, 2) + " (" +fNAMERefresh +")";
            dynamicItem.setInput(itemStr);
        }
    }

    /**
     * These overloads skip options and items the peers do not contain, instead of registering
     * null.
     */
    protected void registerNonNullCalculateTrigger(IOption option) {
        if (Objects.nonNull(option)) {
            registerCalculateTrigger(option);
        }
    }

    protected void registerNonNullCalculateTrigger(IItem item) {
        if (Objects.nonNull(item)) {
            registerCalculateTrigger(item);
        }
    }

    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        mainSysClockSettingOpt = optionSource.getOption("mainSysClockSetting");
        IOption cmbHighInternalBtnOpt = optionSource.getOption("highSpeedOcoBtnOpt");
        highSpeedOcoBtnOpt = optionSource.getOption("highSpeedOcoBtnOpt");
        hscFreqTxtOpt = optionSource.getOption("hscFreq");
        subSysClockOpt = optionSource.getOption("subSysClockOpt");
        cmbHighInternalCmbOpt = optionSource.getOption("highSpeedOcCombOpt");
        cpuPeripheralCombo = optionSource.getOption("cpuPeripheralOpt");
        
        // The frequency text item, not its option, is the trigger; cpuPeripheralOpt itself is
        // looked up but not registered.
        IItem item = hscFreqTxtOpt.getItem("hscFreqTxt");
        registerNonNullCalculateTrigger(mainSysClockSettingOpt);
        registerNonNullCalculateTrigger(cmbHighInternalBtnOpt);
        registerNonNullCalculateTrigger(highSpeedOcoBtnOpt);
        registerNonNullCalculateTrigger(subSysClockOpt);
        registerNonNullCalculateTrigger(cmbHighInternalCmbOpt);
        registerNonNullCalculateTrigger(item);
    }
    private double getHighInternaClock() {
        boolean isHighSpeedOcoBtnOpt = highSpeedOcoBtnOpt.isActive("enable");
        IItem item = mainSysClockSettingOpt.getSelection();
        double clk ;
        // The combo value is used when the internal oscillator is enabled or the main selection is
        // not fmx; otherwise the clock is 0.
        if (isHighSpeedOcoBtnOpt || !item.getId().equals("fmx")) {
        	clk = cmbHighInternalCmbOpt.getSelection().getValue();
        	// The BigDecimal compare matches 64 and 48 exactly and halves only those two values;
        	// other combo values pass through unchanged.
        	if(BigDecimal.valueOf(clk).compareTo(BigDecimal.valueOf(64))==0||
		               BigDecimal.valueOf(clk).compareTo(BigDecimal.valueOf(48))==0) {
        	    clk = clk/2;	
        		}
        } else {
            clk = 0;
        }
        return clk;
    }

    private double getHighSystermClock() {
        Double clk = 0.0;
        Double clkInput = 0.0;
        // Returns 0.0 when fmx is not active, which calculateInput treats as no clock.
        if (mainSysClockSettingOpt.isActive("fmx")) {
            IItem txtItem = hscFreqTxtOpt.getItem("hscFreqTxt");
            String hscFerqInput = txtItem.getInput();
            try {
               clkInput = parseDoubleInput(hscFerqInput);
            } catch (Exception e) {
                /* log exception */
                CGCUtility.logException(this.getClass(), "input error", e);
                // An unparsable entry falls back to the item's default input; if parsing that
                // throws too, the exception reaches calculateInput's catch.
                clkInput = parseDoubleInput(txtItem.getDefaultInput());
            }
            // Bounds are compared as whole numbers via longValue and are inclusive; outside them a
            // NumberFormatException makes calculateInput stop.
            if (clkInput < IP1Constants.HSC_FREQ_TXT_MIN.longValue()
                    || clkInput > IP1Constants.HSC_FREQ_TXT_MAX.longValue()) {
                throw new NumberFormatException();
            }
            clk = clkInput;
        }
        return clk;
    }

    @Override
    protected void calculateActualInput() {
        // Nothing
    }

}
