/*
 * Returns the name of the selected analog input as the tag value.
 */
package com.velrator.cg.components.analog.ad.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class SelectPinNameCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		
		Option aniInput = (Option) optionSource
				.getOption("aniAnalogInputSelection");
		
		// The name comes back untyped and is cast to String.
		return (String) aniInput.getSelection().getName() ;
	}

	
}
