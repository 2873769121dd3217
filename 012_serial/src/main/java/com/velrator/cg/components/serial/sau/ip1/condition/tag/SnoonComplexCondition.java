/*
 * Makes an SAU setting effective for level-0 channel "0" always. For channel "1" it applies only
 * when getsau1build accepts the platform's pin count. Every other channel gives false. No triggers
 * are registered here, so the result changes only when the base class recomputes it.
 */
package com.velrator.cg.components.serial.sau.ip1.condition.tag;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.serial.sau.ip1.AbstractSAU;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;

public class SnoonComplexCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffectiveInternal() {
		String num= getAllocatalbe().getChannel(ChannelLevel.LEVEL0);

		boolean result = false;
		AbstractSAU sau = (AbstractSAU) getAllocatalbe();
		IPlatform platform = PlatformUtility.getPlatform(sau.getProject());
		// The pin count is passed as its decimal string form.
		String pincount = String.valueOf(platform.getPinCount());
		boolean sau1build = sau.getsau1build(pincount);
		if("0".equals(num)|| ("1".equals(num)&&sau1build)){
			result = true;
		}
		return  result;

	}
}
