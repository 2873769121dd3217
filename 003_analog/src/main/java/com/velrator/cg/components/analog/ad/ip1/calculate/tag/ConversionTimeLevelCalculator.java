/*
 * Produces the conversion time level tag from the conversion time option. The tag comes from
 * passing the selection's input text, not its id, to ConversionTimeLevel.getTag.
 */
package com.velrator.cg.components.analog.ad.ip1.calculate.tag;

import com.velrator.cg.components.analog.ad.ip1.entity.ConversionTimeLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class ConversionTimeLevelCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {

		IAllocatableOptionSource optionSource = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		
		Option converTiem = (Option) optionSource.getOption("conversionTime");
		
		return ConversionTimeLevel.getTag(converTiem.getSelection().getInput());
	}

}
