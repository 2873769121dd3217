/*
 * Keeps the dynamic CPU/peripheral clock text item in step with the clock settings.
 * registerCalculateTriggers looks up the peer options, stores them in fields and registers each
 * non-null one as a trigger. calculateInput then reads those fields, so registration must happen
 * first. The value is a fixed 32.768 when the 32768 combo entry is chosen; otherwise it is the
 * internal or external high-speed clock times 1000, formatted with two decimals rounded down. When
 * no positive clock results, the item keeps its previous input.
 */
package com.velrator.cg.components.cgc.system.l13.calculator;

import com.velrator.cg.components.cgc.CGCUtility;
import com.velrator.cg.components.cgc.system.ip1.IP1Constants;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

public class RefreshcmbCPUPeripheral extends AbstractItemValueCalculator {
    private IOption mainSysClockSettingOpt;
    private IOption cmbHighInternalCmbOpt;
    private IOption highSpeedOcoBtnOpt;
    private IOption hscFreqTxtOpt;
    private IOption cpuPeripheralCombo;
    protected IOption subSysClockOpt;
    protected IOption cpuPeripheralOpt;
    protected IOption cpuPeripheralText;

    @Override
    protected void calculateInput() {
        IItem dynamicItem = cpuPeripheralText.getItem("cpuPeripheralOptDynamic");
        if (cpuPeripheralCombo.isActive("cpuPeripheralOpt32768")) {
            dynamicItem.setInput("32.768");
            return;
        }
        double fMAINRefresh;
        // fih takes the internal oscillator path, and any other main clock selection uses the
        // external frequency input. A range failure there is logged and leaves the item unchanged.
        if (mainSysClockSettingOpt.isActive("fih")) {
            fMAINRefresh = getHighInternaClock();
        } else {
            try {
                fMAINRefresh = getHighSystermClock();
            } catch (Exception e) {
                CGCUtility.logException(
                        this.getClass(),
                        "input error",
                        e);
                return;
            }
        }
        if (fMAINRefresh > 0) {
            // E.g. an internal clock of 24 becomes 24000 before formatting.
            String itemStr = doubleToString(fMAINRefresh * 1000, RoundingMode.DOWN, 2);
            dynamicItem.setInput(itemStr);
        }
    }

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        // Lookups that return null go through registerNonNullCalculateTrigger, which skips them.
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        mainSysClockSettingOpt = optionSource.getOption("mainSysClockSetting");
        IOption cmbHighInternalBtnOpt = optionSource.getOption("highSpeedOcoBtnOpt");
        highSpeedOcoBtnOpt = optionSource.getOption("highSpeedOcoBtnOpt");
        hscFreqTxtOpt = optionSource.getOption("hscFreq");
        subSysClockOpt = optionSource.getOption("subSysClockOpt");
        cmbHighInternalCmbOpt = optionSource.getOption("highSpeedOcCombOpt");
        cpuPeripheralCombo = optionSource.getOption("cpuPeripheralOpt");
        IItem item = hscFreqTxtOpt.getItem("hscFreqTxt");

        registerNonNullCalculateTrigger(mainSysClockSettingOpt);
        registerNonNullCalculateTrigger(cmbHighInternalBtnOpt);
        registerNonNullCalculateTrigger(highSpeedOcoBtnOpt);
        registerNonNullCalculateTrigger(subSysClockOpt);
        registerNonNullCalculateTrigger(cmbHighInternalCmbOpt);
        registerNonNullCalculateTrigger(item);
        registerNonNullCalculateTrigger(cpuPeripheralCombo);
        cpuPeripheralText = optionSource.getOption("cpuPeripheralOptText");
        registerNonNullCalculateTrigger(cpuPeripheralText);
    }

    /**
     * Skips null so that a missing option is not registered.
     */
    protected void registerNonNullCalculateTrigger(IOption option) {
        if(Objects.nonNull(option)) {
            registerCalculateTrigger(option);
        }
    }

    /**
     * Same null skip for items such as hscFreqTxt.
     */
    protected void registerNonNullCalculateTrigger(IItem item) {
        if(Objects.nonNull(item)) {
            registerCalculateTrigger(item);
        }
    }

    /**
     * Returns 0 when the high-speed on-chip oscillator is not enabled and the main selection is
     * fmx. Otherwise it returns the combo selection's default value, halved when it equals 48 by
     * BigDecimal comparison, so 48 gives 24 and 32 stays 32.
     */
    private double getHighInternaClock() {
        boolean isHighSpeedOcoBtnOpt = highSpeedOcoBtnOpt.isActive("enable");
        IItem item = mainSysClockSettingOpt.getSelection();
        double clk;
        if ((!isHighSpeedOcoBtnOpt) && (item.getId().equals("fmx"))) {
            clk = 0.0;
        } else {
            clk = cmbHighInternalCmbOpt.getSelection().getDefaultValue();
            if (BigDecimal.valueOf(clk).compareTo(BigDecimal.valueOf(48)) == 0) {
                clk /= 2;
            }
        }

        return clk;
    }

    /**
     * Only the fmx selection yields a nonzero result. Unparsable input falls back to the item's
     * default input. A value outside the IP1Constants limits, taken as whole numbers through
     * longValue, throws NumberFormatException for calculateInput to catch and log.
     */
    private double getHighSystermClock() {
        Double clk = 0.0;
        Double clkInput = 0.0;
        if (mainSysClockSettingOpt.isActive("fmx")) {
            IItem txtItem = hscFreqTxtOpt.getItem("hscFreqTxt");
            String hscFerqInput = txtItem.getInput();
            try {
                clkInput = parseDoubleInput(hscFerqInput);
            } catch (Exception e) {
                CGCUtility.logException(
                        this.getClass(),
                        "input error",
                        e);
                clkInput = parseDoubleInput(txtItem.getDefaultInput());
            }
            if ((clkInput < IP1Constants.HSC_FREQ_TXT_MIN.longValue()) || clkInput > IP1Constants.HSC_FREQ_TXT_MAX.longValue()) {
                throw new NumberFormatException();
            }
            clk = clkInput;
        }

        return clk;

    }

    @Override
    protected void calculateRegisterValue() {

    }

    @Override
    protected void calculateActualInput() {
    }
}
