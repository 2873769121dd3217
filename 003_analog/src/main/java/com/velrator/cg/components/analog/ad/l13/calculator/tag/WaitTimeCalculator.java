package com.velrator.cg.components.analog.ad.l13.calculator.tag;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Class : WaitTimeCalculator
 * Description : Calculator class for the wait time tag.
 *
 */

public class WaitTimeCalculator extends AbstractTagValueCalculator{
    
    /**
     * [Summary]
     * Calculate the tag value.
     * 
     */
    public String getValue()
    {
        // 28/3 rounds up to 10, which is then written as "0x0A".
        double waitCount =  Math.ceil(28d/3d);
        String hexNumber =longToHexString((long)waitCount, 2);
        return "0x" + hexNumber;
    }
}
