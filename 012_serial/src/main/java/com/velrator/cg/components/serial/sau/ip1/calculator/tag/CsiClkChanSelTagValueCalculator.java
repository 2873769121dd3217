/*
 * Picks the SAU clock-select tag for a CSI from the clock selector on its evaluate line.
 */
package com.velrator.cg.components.serial.sau.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.serial.sau.ip1.AbstractCSI;
import com.velrator.cg.components.serial.sau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.serial.sau.ip1.ClockSelector;

import java.util.Objects;

public class CsiClkChanSelTagValueCalculator extends AbstractTagValueCalculator{
    /**
     * Indexed by the allocated line's related register value, which must therefore be 0 or 1; with
     * no selector, index 0 is used.
     */
    private final static String[] CSI_CLOCK_CHAN_SELECTIONS = new String[]{
        "_0000_SAU_CLOCK_SELECT_CK00",
        "_8000_SAU_CLOCK_SELECT_CK01"
    };
    public String getValue() {
        AbstractCSI csi = (AbstractCSI)this.getTag().getPeers().getAllocatalbe();
        AbstractClockEvaluateLine allocalLine = csi.getAdapter(AbstractClockEvaluateLine.class);
        ClockSelector clock = allocalLine.getClock();
        if (Objects.isNull(clock)) {
            return CSI_CLOCK_CHAN_SELECTIONS[0];
        }
        return CSI_CLOCK_CHAN_SELECTIONS[clock.getAllocline().getrelateregvalue()];
    }
}
