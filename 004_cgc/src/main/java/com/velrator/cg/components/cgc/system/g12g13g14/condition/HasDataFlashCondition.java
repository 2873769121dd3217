/*
 * Condition that is effective when G12G13G14SystemUtility.hasDataFlash accepts the device id of
 * the allocatable's project; the id is looked up again on every evaluation.
 */
package com.velrator.cg.components.cgc.system.g12g13g14.condition;

import com.velrator.cg.components.cgc.system.g12g13g14.G12G13G14SystemUtility;
import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.core.service.platform.PlatformUtility;

public class HasDataFlashCondition extends AbstractComplexCondition {
	
	@Override
	protected boolean calculateEffectiveInternal() {
		
		String deviceId = PlatformUtility.getDeviceId(this.getAllocatalbe().getProject());
		
		return G12G13G14SystemUtility.hasDataFlash(deviceId);
	}
}
