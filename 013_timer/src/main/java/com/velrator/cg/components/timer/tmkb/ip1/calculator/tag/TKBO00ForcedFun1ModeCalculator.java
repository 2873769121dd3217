/*
 * Maps the forced-stop operating mode selection of the first forced-output channel to one of four
 * symbolic constant names, which becomes the tag value as is.
 */
package com.velrator.cg.components.timer.tmkb.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TKBO00ForcedFun1ModeCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		 IAllocatableOptionSource opt = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        
        IOption optionSelection = opt.getOption("opModeForcedStopTkb01Setting");
        // Matching is on the selection id, so renaming an id in the option definition quietly
        // sends it to the default path.
        switch (optionSelection.getSelection().getId()) {
        case "modet0kb01":
            return "_0000_KB20_FORCED0_FUN1_MODE0";
            
        case "modet1kb01":
            return "_0004_KB20_FORCED0_FUN1_MODE1";
            
        case "modet2kb01":
            return "_0008_KB20_FORCED0_FUN1_MODE2";
            
        case "modet3kb01":
        	return "_000C_KB20_FORCED0_FUN1_MODE3";
            
        // Unknown ids leave the switch and fall back to the same constant that modet0kb01 returns.
        default:
            break;
        }
		
		return "_0000_KB20_FORCED0_FUN1_MODE0";
	}
}
