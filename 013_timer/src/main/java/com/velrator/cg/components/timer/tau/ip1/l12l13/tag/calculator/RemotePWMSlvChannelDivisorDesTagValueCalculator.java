/*
 * Mirrors the master version for a remote PWM slave: the clock exponent from the slave's clock
 * evaluate line is turned into a divisor description by TAUUtility.getDivisorTag.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;
import com.velrator.cg.components.timer.tau.ip1.l12l13.AbstractRemotePWMSlave;

/****************************************************************************************************
 * convert the clock divisor of the channel to its description tag ( as Slave )
 ****************************************************************************************************/
public class RemotePWMSlvChannelDivisorDesTagValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        AbstractRemotePWMSlave pwmSlave = (AbstractRemotePWMSlave)getTag().getPeers().getAllocatalbe();
        AbstractClockEvaluateLine evaluateLine = pwmSlave.getAdapter(AbstractClockEvaluateLine.class);
        ClockSelector cs = evaluateLine.getClock();
        // Stays 0 when the allocated line reports a negative exponent, so -1 becomes
        // getDivisorTag(0).
        int m = 0;
        // The allocated exponent is used only when both the selector and its allocated line exist.
        // Otherwise the slave's top-channel value is used.
        if (cs != null && cs.getAllocline() != null) {
            if (cs.getAllocline().getNowmvalue() >= 0) {
                m = cs.getAllocline().getNowmvalue();
            }
        } else {
            m = pwmSlave.getMvalOfTopChannel();
        }
        return TAUUtility.getDivisorTag(m);
    }

}
