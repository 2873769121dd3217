/*
 * Condition that is effective unless the project's device id appears in a fixed chip list, so any
 * id absent from the list makes it true.
 */
package com.velrator.cg.components.cgc.system.ip1.condition;

import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.core.service.platform.PlatformUtility;

import java.util.Arrays;
import java.util.List;

public class HasRamSfrGuardFlagTagComplexCondition extends AbstractComplexCondition{
		
		/**
		 * The list comes from splitting one comma-separated string, so an entry with a space would
		 * never match a device id.
		 */
		List<String> noneDataFlashChips = Arrays.asList("R5F103AA,R5F1036A,R5F1037A,R5F103A9,R5F10369,R5F10379,R5F103A8,R5F10368,R5F10378,R5F103A7,R5F10367,R5F10377,R5F10366".split(","));
		
		@Override
		protected boolean calculateEffectiveInternal() {

			String devId = PlatformUtility.getDeviceId(this.getAllocatalbe().getProject());
			
			return !this.noneDataFlashChips.contains(devId);
		}
	}
