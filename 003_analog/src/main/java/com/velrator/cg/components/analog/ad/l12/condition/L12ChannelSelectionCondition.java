/*
 * Conversion-time-mode condition whose only change is setting the inherited number to 2.4.
 */
package com.velrator.cg.components.analog.ad.l12.condition;

import com.velrator.cg.components.analog.ad.ip1.condition.ConversionTimeModeCondition;

public class L12ChannelSelectionCondition extends ConversionTimeModeCondition {

    public L12ChannelSelectionCondition() {
        this.number = 2.4;
    }

}
