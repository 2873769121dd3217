/*
 * Keeps each output clock item's display name showing its current frequency.
 * registerCalculateTriggers gets the owning AbstractPCLBUZ and the fMAIN, fSUB and VDD sockets,
 * and registers them together with the output clock option as recalculation triggers.
 * calculateInput then asks the component for the item's frequency and rewrites the item name as
 * the formatted value followed by the original label in parentheses.
 */
package com.velrator.cg.components.cgc.pclbuz.ip1;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * this is the output Clock calculating class.
 */
public class OutputClockCalculator extends AbstractItemValueCalculator {

    protected IInputSocket inputfMAIN;
    protected IInputSocket inputfSUB;
    protected IInputSocket inputVDDMin;
    protected IOption optOutputClock;

    /**
     * Cast without a check; the owning allocatable must be an AbstractPCLBUZ.
     */
    protected AbstractPCLBUZ pclbuz;

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.cg.components.codegenerator.setting.
     * AbstractItemValueCalculator#registerCalculateTriggers()
     */
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource options = getItem().getOption().getPeers();
        pclbuz = (AbstractPCLBUZ) getItem().getOption().getPeers()
                .getAllocatable();
        inputfMAIN = options.getInputSocket(IP1Constants.OPTION_CLOCK_MAIN);
        inputfSUB = options.getInputSocket(IP1Constants.OPTION_CLOCK_SUB);
        inputVDDMin = options.getInputSocket(IP1Constants.VDD);

        registerCalculateTrigger(inputfMAIN);
        registerCalculateTrigger(inputfSUB);
        registerCalculateTrigger(inputVDDMin);

        optOutputClock = options.getOption(IP1Constants.OPTION_OUTPUT_CLK);
        // Re-running on output clock option changes keeps the names current when the option
        // changes.
        registerCalculateTrigger(optOutputClock);

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.cg.components.codegenerator.setting.
     * AbstractItemValueCalculator#calculateRegisterValue()
     */
    protected void calculateRegisterValue() {

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator
     * #calculateActualInput()
     */
    protected void calculateActualInput() {

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.cg.components.codegenerator.setting.
     * AbstractItemValueCalculator#calculateInput()
     */
    protected void calculateInput() {
        // The only calculation step with any effect; it changes only the item's name.
        resetItemName();
    }

    private void resetItemName() {
        // choose the item
        IItem item = getItem();
        String itemOutputClock = item.getId();
        // The result is 0.0 for ids with neither prefix, and those names are left unchanged.
        Double value = pclbuz.outputClockCalculating(inputfMAIN, inputfSUB,
                item);

        // calculate the item freq
        if (itemOutputClock.contains("FMAIN")) {
            resetName(value);
        } else if (itemOutputClock.contains("FSUB")) {
            // The division by 1000 cancels the multiplication in resetName, so FSUB names show the
            // raw value, while FMAIN names show the value × 1000.
            resetName(value / 1000);
        }
    }

    private void resetName(Double outputClockCalculating) {
        String name = getItem().getName();
        // Takes back the original label from an earlier "value(label)" name, so repeated
        // recalculation does not nest the parentheses.
        if (name.contains("(")) {
            name = getItem().getName().substring(
                    name.indexOf("(") + 1, name.indexOf(")"));
        }
        // Example: FMAIN2 with fMAIN 20.0 gives 5.0, which is passed as 5000.0 and formatted
        // half-up to 3 digits, with the label then appended as "(label)".
        name = doubleToString(outputClockCalculating * 1000,
                RoundingMode.HALF_UP, 3)
                + "(" + name + ")";
        getItem().setName(name);
    }
}
