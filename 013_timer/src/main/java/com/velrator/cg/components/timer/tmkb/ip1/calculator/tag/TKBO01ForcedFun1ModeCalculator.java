/*
 * Does the same mapping as the first channel's mode calculator but for the second forced channel,
 * so the opModeForcedStopTkb11Setting selection picks one of four FORCED1 mode constant names.
 */
package com.velrator.cg.components.timer.tmkb.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TKBO01ForcedFun1ModeCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		 IAllocatableOptionSource opt = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        
        // The option id and the case ids use the Tkb11 spelling, and they must match the option
        // definitions exactly.
        IOption optionSelection = opt.getOption("opModeForcedStopTkb11Setting");
        switch (optionSelection.getSelection().getId()) {
        case "modet0Tkb11":
            return "_0000_KB20_FORCED1_FUN1_MODE0";
            
        case "modet1Tkb11":
            return "_0004_KB20_FORCED1_FUN1_MODE1";
            
        case "modet2Tkb11":
            return "_0008_KB20_FORCED1_FUN1_MODE2";
            
        case "modet3Tkb11":
        	return "_000C_KB20_FORCED1_FUN1_MODE3";
            
        default:
            break;
        }
		
		// Reached only when the id matches none of the cases, and it returns the mode 0 constant.
		return "_0000_KB20_FORCED1_FUN1_MODE0";
	}
}
