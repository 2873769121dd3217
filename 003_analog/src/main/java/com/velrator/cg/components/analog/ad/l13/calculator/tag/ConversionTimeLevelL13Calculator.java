/*
 * Produces the conversion-time level tag by looking up ConversionTimeLevel with the selected
 * conversionTime item's input wrapped in parentheses.
 */
package com.velrator.cg.components.analog.ad.l13.calculator.tag;

import com.velrator.cg.components.analog.ad.ip1.entity.ConversionTimeLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class ConversionTimeLevelL13Calculator extends AbstractTagValueCalculator
{
    public String getValue()
    {
        IAllocatableOptionSource optionSource = this.getTag().getPeers()
                .getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        Option ct = (Option) optionSource.getOption("conversionTime");  
        // Wraps the selection's input in parentheses before the lookup. For example, the input "x"
        // is passed as "(x)".
        return ConversionTimeLevel.getTag("(" + ct.getSelection().getInput() + ")");
    }

}
