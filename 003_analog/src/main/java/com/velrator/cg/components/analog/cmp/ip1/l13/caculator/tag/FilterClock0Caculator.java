/*
 * Chooses the comparator 0 digital-filter clock constant, but only when "enableDigitalFilter" has
 * "Enable" active; the "sampingClock" option then picks one of three constants.
 */
package com.velrator.cg.components.analog.cmp.ip1.l13.caculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class FilterClock0Caculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource options = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String value = null;
		if (options.getOption("enableDigitalFilter").isActive("Enable")) {
			// Only "fCLK2_0", "fCLK2_3" and "fCLK2_5" map to a constant; any other active value,
			// or a disabled filter, leaves the result null.
			if (options.getOption("sampingClock").isActive("fCLK2_0")) {
				//fCLK
				value = "_01_COMP0_FILTER_FCLK";
			} else if (options.getOption("sampingClock").isActive("fCLK2_3")) {
				//fCLK/8
				value = "_02_COMP0_FILTER_FCLK_8";
			} else if (options.getOption("sampingClock").isActive("fCLK2_5")) {
				//fCLK/32
				value = "_03_COMP0_FILTER_FCLK_32";
			} 
		} 
		return value;
	}

}
