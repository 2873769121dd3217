package com.velrator.cg.components.analog.ad.l13.calculator.tag;

import com.velrator.cg.components.analog.ad.ip1.calculate.tag.ChannelCalculator;

/**
 * Class : ChannelCalculatorL13
 * Description : Calculator class for the channel tag.
 *
 */

public class ChannelCalculatorL13 extends ChannelCalculator
{
	/**
     * [Summary]
     * Calculate the tag value.
     * 
     */
    @Override
    public String getValue()
    {
        // Only this one value has its "_0" suffix removed; every other channel tag passes through
        // unchanged.
        if (super.getValue().equals("_80_AD_INPUT_TEMPERSENSOR_0"))
            return   "_80_AD_INPUT_TEMPERSENSOR";
        else
        {
            return super.getValue();
        }
    }
}
