/*
 * Computes a wait count from the allocated AD block's maximum fCLK as ceil((fclkMax * 5 - 8) /
 * 12), raises it to at least 1 and returns it as a hex tag value prefixed with "0x".
 */
package com.velrator.cg.components.analog.ad.ip1.calculate.tag;

import com.velrator.cg.components.analog.ad.ip1.AbstractAD;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class WaitTimeCalculator extends AbstractTagValueCalculator {
    private static final int HEX_WIDTH = 2;
    private static final int FCLK_MULTIPLIER = 5;
    private static final int FCLK_OFFSET = 8;
    private static final double MIN_WAIT = 1.0;
    private static final double WAIT_DIVISOR = 12.0;

    /* (non-Javadoc)
     * @see com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator#getValue()
     */
    @Override
    public String getValue() {
        AbstractAD abstractAD = (AbstractAD) getTag().getPeers().getAllocatalbe();
        // Example: fclkMax 32 gives (160 - 8) / 12 = 12.67, rounded up to 13.
        double wait = Math.ceil((abstractAD.getFclkMax() * FCLK_MULTIPLIER - FCLK_OFFSET) / WAIT_DIVISOR);
        // Small inputs go below zero, e.g. fclkMax 1 gives ceil(-0.25), so the floor of 1 applies.
        wait = (wait < MIN_WAIT) ? MIN_WAIT : wait;
        String waitHex = longToHexString((long) wait, HEX_WIDTH);
        return "0x" + waitHex;
    }

}
