/*
 * Reports which clock feeds the CPU by searching the upper-cased input text of the selected
 * CPU/peripheral item for "FIH", then "FMX", then "FSUB". Text containing none of these gives an
 * empty string.
 */
package com.velrator.cg.components.cgc.system.ip1.socket;

import com.velrator.cg.components.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IOption;

public class GetCPUClockSource extends AbstractOutputSocketValueCalculator {
    protected IOption cpuPeripheralOpt;

    @Override
    protected void registerCalculateTriggers() {
        this.cpuPeripheralOpt = this.getOptions().getOption("cpuPeripheralOpt");
        this.registerCalculateTrigger(this.cpuPeripheralOpt);
    }

    protected void calculateValue() {
        String source = "";
        // Upper-casing makes the match case-insensitive. Order also matters: text containing both
        // FIH and FSUB reports fIH.
        if (this.cpuPeripheralOpt.getSelection().getInput().toUpperCase()
            .contains("FIH")) {
            source = "fIH";
        }
        else if (this.cpuPeripheralOpt.getSelection().getInput().toUpperCase()
            .contains("FMX")) {
            source = "fMX";
        }
        else if (this.cpuPeripheralOpt.getSelection().getInput().toUpperCase()
            .contains("FSUB")) {
            source = "fSUB";
        }
        this.setValue(source);
    }
}
