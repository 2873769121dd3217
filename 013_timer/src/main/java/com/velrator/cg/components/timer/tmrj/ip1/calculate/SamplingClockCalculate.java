/*
 * Builds the display text for a sampling-clock choice by putting a frequency derived from fCLK
 * into the item's name. Its triggers are the fCLK socket, the samplingClockSelect option and the
 * item. calculateInput writes the text both to the item input and to inputStr, and
 * calculateActualInput copies inputStr unchanged, so calculateInput has to run first.
 */
package com.velrator.cg.components.timer.tmrj.ip1.calculate;

import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tmrj.ip1.entity.ClockDivision;

import java.math.BigDecimal;

public class SamplingClockCalculate extends AbstractItemValueCalculator{

    protected String inputStr;

    protected  String itemName;

    protected AllocatableOptionSource optionSource;

    @Override
    protected void registerCalculateTriggers() {

        optionSource = (AllocatableOptionSource) getItem().getOption().getPeers();


        InputSocket socket = optionSource.getInputSocket("fCLK");
        IOption select = optionSource.getOption("samplingClockSelect");
        registerCalculateTrigger(socket);
        registerCalculateTrigger(select);

        registerCalculateTrigger(getItem());
    }

    @Override
    protected void calculateInput() {
        long input = getItem().getValue();
        // The item's numeric value picks the division key; for example, a value of 8 gives
        // "fclk8", which getClockValue looks up.
        itemName = "fclk"+input;
        InputSocket socket = optionSource.getInputSocket("fCLK");

        ClockDivision division = new ClockDivision((double)socket.getValue());
        double value = division.getClockValue(itemName);
        // The "XXX" placeholder is replaced by the plain frequency text. For example, 2000000.0
        // becomes 2E+6 after stripTrailingZeros and "2000000" after toPlainString, so no exponent
        // appears.
        inputStr = getItem().getName().replace("XXX", BigDecimal.valueOf(value).stripTrailingZeros().toPlainString());
        getItem().setInput(inputStr);

    }

    @Override
    protected void calculateActualInput() {
        setActualInput(inputStr);

    }

    @Override
    protected void calculateRegisterValue() {
    	// Method is empty
    }
}
