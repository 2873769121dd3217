/*
 * Looks up the tkbmfr0 value option, takes the numeric value of its input item, and returns it as
 * hex text with width argument 4.
 */
package com.velrator.cg.components.timer.tmkb.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TKBMFR0ValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {

        IAllocatableOptionSource opt = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption tkbmfr0ValueInput = opt.getOption("tkbmfr0ValueInput");//$NON-NLS-1$
        
        // The item's getValue already yields a long, so unlike the selection-based calculators no
        // string parsing is done here.
        long value = tkbmfr0ValueInput.getItem("tkbmfr0ValueInputValue").getValue();
        
        
        // Width 4 is passed to the superclass formatter, and how it pads or trims is defined
        // there.
        return this.longToHexString(value, 4);
    }
}
