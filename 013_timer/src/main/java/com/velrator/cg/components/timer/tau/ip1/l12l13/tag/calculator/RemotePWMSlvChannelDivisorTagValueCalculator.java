/*
 * Gives the slave channel's clock divisor as the decimal string of 2^m. The exponent m comes from
 * the clock selector's allocated line if there is one, and otherwise from the slave's top channel.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;
import com.velrator.cg.components.timer.tau.ip1.l12l13.AbstractRemotePWMSlave;

/****************************************************************************************************
 * convert the clock divisor of the channel to its value 2^m ( as Slave )
 ****************************************************************************************************/
public class RemotePWMSlvChannelDivisorTagValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        AbstractRemotePWMSlave pwmSlave = (AbstractRemotePWMSlave)getTag().getPeers().getAllocatalbe();
        AbstractClockEvaluateLine evaluateLine = pwmSlave.getAdapter(AbstractClockEvaluateLine.class);
        ClockSelector cs = evaluateLine.getClock();
        String rtnVal = "";
        // For example, an allocated exponent of 4 returns "16", and a negative exponent returns
        // "1".
        if (cs != null && cs.getAllocline() != null) {
            if (cs.getAllocline().getNowmvalue() >= 0) {
                rtnVal = String.valueOf((int)Math.pow(2,cs.getAllocline().getNowmvalue()));
            } else {
                rtnVal = String.valueOf((int)Math.pow(2,0));
            }
        } else {
            // This is the fallback when the selector or its allocated line is null. The exponent
            // is used just as getMvalOfTopChannel returns it.
            rtnVal = String.valueOf((int)Math.pow(2,pwmSlave.getMvalOfTopChannel()));
        }
        return rtnVal;
    }

}
