/*
 * Computes one formatted overflow time into its item's input as 2^n / fIL, where n comes from the
 * id of the item currently selected in the overflow-time option. Both that option and the fIL
 * socket are registered as triggers, so the value follows a change to either. The register-value
 * and actual-input steps do nothing.
 */
package com.velrator.cg.components.wdt.ip1.l13.caculator;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.wdt.ip1.IP1Constants;

public class L13OverflowTimeCaculator extends AbstractItemValueCalculator {

    protected IInputSocket inputFil;

    @Override
    protected void registerCalculateTriggers() {
        IAllocatableOptionSource optSource = getItem()
                .getOption().getPeers().getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);

        IOption overflow = optSource.getOption(IP1Constants.COMBO_OVERFLOW_TIME_SETTING);
        registerCalculateTrigger(overflow);

        inputFil = optSource.getInputSocket(IP1Constants.SOCKET_FIL);
        registerCalculateTrigger(inputFil);
    }

    @Override
    protected void calculateInput() {
        double result = 0;
        int index = 0;

        IAllocatableOptionSource optSource = getItem()
                .getOption().getPeers().getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);
        inputFil = optSource.getInputSocket(IP1Constants.SOCKET_FIL);

        double fil = (Double) inputFil.getValue();

        // Parses the selected item's id from its twelfth character onward. For example, a suffix
        // of 17 with fIL 15 gives 131072 / 15, stored as "8738.13".
        index = Integer.valueOf(optSource.getOption(IP1Constants.COMBO_OVERFLOW_TIME_SETTING).getSelection()
                .getId().substring(12));
        result = Math.pow(2, index) / fil;
        // Unlike the per-item calculator, this writes the input value rather than the item name,
        // and it does not add the exponent.
        getItem().setInput(String.format("%.2f", result));

    }

    @Override
    protected void calculateRegisterValue() {

    }

    @Override
    protected void calculateActualInput() {

    }

}
