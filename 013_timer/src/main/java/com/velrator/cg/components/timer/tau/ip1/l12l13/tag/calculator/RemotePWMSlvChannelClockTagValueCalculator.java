/*
 * Chooses the clock select constant for a remote PWM slave channel from the name of the line that
 * its clock selector is pinned to.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;
import com.velrator.cg.components.timer.tau.ip1.l12l13.AbstractRemotePWMSlave;

/****************************************************************************************************
 * convert the selected clock of the channel to _0000_TAU_CLOCK_SELECT_CKM0...
 ****************************************************************************************************/
public class RemotePWMSlvChannelClockTagValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        AbstractRemotePWMSlave pwmSlave = (AbstractRemotePWMSlave)getTag().getPeers().getAllocatalbe();
        AbstractClockEvaluateLine evaluateLine = pwmSlave.getAdapter(AbstractClockEvaluateLine.class);
        ClockSelector cs = evaluateLine.getClock();
        String rtnVal = "";
        // With an allocated line, the pinned line name decides the result: "0" gives the CKM0
        // constant and "1" gives the CKM1 constant. Any other name, or null, returns the empty
        // string.
        if (cs != null && cs.getAllocline() != null) {
            if ("0".equals(cs.getPinnedlinename())) {
                rtnVal = "_0000_TAU_CLOCK_SELECT_CKM0";
            } else if ("1".equals(cs.getPinnedlinename())) {
                rtnVal = "_8000_TAU_CLOCK_SELECT_CKM1";
            }
        } else {
            // Without a selector or an allocated line, the CKM0 constant is used.
            rtnVal = "_0000_TAU_CLOCK_SELECT_CKM0";
        }
        return rtnVal;
    }

}
