/*
 * Picks the counter-clear constant from the counterClear option, testing each known choice in turn
 * and returning the one for the first choice that is active.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class CounterClearTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String tagValue = "";
		IAllocatableOptionSource allocatalbeOption = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		IOption optClearCounter = allocatalbeOption.getOption("counterClear");
		//查看optClearCounter的状态
		if(optClearCounter.isActive("clearDisabled")){
		tagValue = "_00_TMRD_COUNTER_CLEAR_DISABLE";
		}else if(optClearCounter.isActive("clearTrdgra")){
			tagValue = "_20_TMRD_COUNTER_CLEAR_TRDGRA";
		}else if(optClearCounter.isActive("clearTrdgrb")){
			tagValue = "_40_TMRD_COUNTER_CLEAR_TRDGRB";
		}else if(optClearCounter.isActive("synClear")){
			tagValue = "_60_TMRD_COUNTER_CLEAR_SYNCHRONOUS";
		}else if(optClearCounter.isActive("clearTrdgrc")){
			tagValue = "_A0_TMRD_COUNTER_CLEAR_TRDGRC";
		}else{
			// Reached when none of the five checked choices is active, so the TRDGRD clear source
			// is the fallback rather than an empty string.
			tagValue = "_C0_TMRD_COUNTER_CLEAR_TRDGRD";
		}
		
		return tagValue;
	}

}
