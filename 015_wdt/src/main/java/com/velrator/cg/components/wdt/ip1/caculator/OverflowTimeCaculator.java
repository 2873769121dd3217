/*
 * Computes the display name of one overflow-time item as 2^n / fIL, where n comes from the item's
 * own id. The fIL input socket is registered as the trigger, so the name is recomputed whenever
 * that input changes. The socket is fetched again on each calculation, and the register-value and
 * actual-input steps do nothing.
 */
package com.velrator.cg.components.wdt.ip1.caculator;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.wdt.Messages;
import com.velrator.cg.components.wdt.ip1.IP1Constants;

public class OverflowTimeCaculator extends AbstractItemValueCalculator {

    protected IInputSocket inputFil;

    @Override
    protected void registerCalculateTriggers() {
        IAllocatableOptionSource optSource = getItem()
                .getOption().getPeers().getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);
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

        // The cast requires the socket to hold a Double; if fIL is zero, the result is infinite.
        double fil = (Double) inputFil.getValue();

        // Parses the id from its twelfth character onward. For example, a suffix of 10 with fIL 15
        // gives 1024 / 15, shown as 68.27.
        index = Integer.valueOf(getItem().getId().substring(12));
        result = Math.pow(2, index) / fil;
        getItem().setName(
                Messages.bind(Messages.wdt_overflowTimevalue,
                        String.format("%.2f", result), index));
    }

    @Override
    protected void calculateRegisterValue() {

    }

    @Override
    protected void calculateActualInput() {

    }

}
