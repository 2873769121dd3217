/*
 * Forwards the sub clock value computed by GetSubClockUtil to this output socket. The helper is
 * built from the option source at registration, and each option it reports is registered as a
 * trigger.
 */
package com.velrator.cg.components.cgc.system.ip1.socket;

import com.velrator.cg.components.cgc.system.ip1.socket.utils.GetSubClockUtil;
import com.velrator.cg.components.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;

import java.util.Objects;

public class GetSubClock extends AbstractOutputSocketValueCalculator{
	private GetSubClockUtil scUtil;
	
	@Override
	protected void registerCalculateTriggers() {
		IAllocatableOptionSource optionSource = getOptions();
		
		scUtil = new GetSubClockUtil(optionSource);
		// Null entries from the helper's list are skipped rather than registered.
		scUtil.getOptionsNeedListen().stream().filter(Objects::nonNull).forEach(option -> registerCalculateTrigger(option));
	}

	@Override
	protected void calculateValue() {
		setValue(scUtil.getValue());
	}

}
