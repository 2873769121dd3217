/*
 * Produces the TRJIO input filter name. When inputUsed has "Enable" active, samplingClockSelect
 * chooses between the FCLK, FCLK8 and FCLK32 names; otherwise the name for an unused filter is
 * returned.
 */
package com.velrator.cg.components.timer.tmrj.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TrjioFilterCalculator extends AbstractTagValueCalculator {
    @Override
    public String getValue() {
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption option = optionSource.getOption("samplingClockSelect");
        IOption check = optionSource.getOption("inputUsed");
        
        // The inputUsed check controls everything: when the filter is enabled but the sampling id
        // is not matched, the result is "-1" rather than the name for an unused filter.
        if(check.isActive("Enable")){
        	switch(option.getSelection().getId()) {
	            case "samplingSelect1":
	                return "_10_TMRJ_TRJIO_FILTER_FCLK";
	            case "samplingSelect8":
	                return "_20_TMRJ_TRJIO_FILTER_FCLK8";
	            case "samplingSelect32":
	                return "_30_TMRJ_TRJIO_FILTER_FCLK32";
	            default :
	                return "-1";
        	}
        } else {
        	return "_00_TMRJ_TRJIO_FILTER_UNUSED";
        } 
            
    }
}
