/*
 * Condition effective when the platform group and pin count, joined as group_Npin, match one of
 * the names in the comma-separated parameter.
 */
package com.velrator.cg.components.cgc.system.ip1.condition;

import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;

import java.util.Arrays;
import java.util.List;

public class SubInHalMcuTagCondition extends AbstractComplexCondition{

	List<String> mcuList;
	
	@Override
	protected boolean calculateEffectiveInternal() {

		IPlatform platform = PlatformUtility.getPlatform(this.getAllocatalbe().getProject());
		// Example: group "G1" with 64 pins yields "G1_64pin", which must appear exactly in
		// mcuList.
		String mcuName = platform.getGroup() + "_" + platform.getPinCount() + "pin";
		
		return this.mcuList.contains(mcuName);
	}
	
	protected void parseParameter(String parameter) {
		
		// Names are matched exactly, so a space after a comma keeps the following name from ever
		// matching.
		String[] mcuNames = parameter.split(",");
		this.mcuList = Arrays.asList(mcuNames);
	}

}
