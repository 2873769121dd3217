/*
 * Translates the output status selection for the first forced channel into a constant name string,
 * with a separate constant for each of the four known ids and the status 0 constant for anything
 * else.
 */
package com.velrator.cg.components.timer.tmkb.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TKBO00ForcedStatusCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        
        IAllocatableOptionSource opt = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optioTkb00ForcedStsSel = opt.getOption("outputStatusTkb00Setting");
        
        // Ids are compared with String switch semantics, which are case sensitive and throw
        // NullPointerException if getId returns null.
        switch(optioTkb00ForcedStsSel.getSelection().getId())
        {
            case "tkb00Select0":
                return "_0000_KB20_FORCED0_OUT_STS_0";
                
            case "tkb00Select1":
                return "_0001_KB20_FORCED0_OUT_STS_1";
                
            case "tkb00Select2":
                return "_0002_KB20_FORCED0_OUT_STS_2";
                
            case "tkb00Select3":
                return "_0003_KB20_FORCED0_OUT_STS_3";
                
            // No exception is raised for an unexpected id; control breaks out of the switch and
            // the return below supplies the status 0 constant.
            default:
                break;
        }
        
        return "_0000_KB20_FORCED0_OUT_STS_0";
    }
}
