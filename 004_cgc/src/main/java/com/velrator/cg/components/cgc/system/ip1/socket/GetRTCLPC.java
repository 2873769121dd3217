/*
 * Computes a 0/1 output from the subsystem clock options, and only for the RL78G13 platform group.
 * registerCalculateTriggers looks up both options, registers them as triggers, and caches the
 * platform group of the project that owns subSysClockOpt. calculateValue then reads these cached
 * fields each time a trigger fires.
 */
package com.velrator.cg.components.cgc.system.ip1.socket;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;

import java.util.Objects;

/**
 * Outputs 1 on RL78G13 when the subsystem clock is enabled and supplied, otherwise 0.
 */
public class GetRTCLPC extends AbstractOutputSocketValueCalculator{
	
	protected IOption subSysClockOpt;
	protected IOption subSysClockStopComboOpt;

	public static final String ENABLES_SUPPLY = "enablesSupply";
	
	protected String group;
	
	@Override
	protected void registerCalculateTriggers() {		
		subSysClockOpt = getOptions().getOption("subSysClockOpt");	
		subSysClockStopComboOpt = getOptions().getOption("sybsystemClockCmb");
		// Without subSysClockOpt nothing is registered and group stays null, so calculateValue can
		// only emit 0.
		if(Objects.isNull(subSysClockOpt)) return;
		registerCalculateTrigger(subSysClockOpt);
		registerCalculateTrigger(subSysClockStopComboOpt);
		Allocatable alloc = subSysClockOpt.getAdapter(Allocatable.class);
		IPlatform plat = PlatformUtility.getPlatform(alloc.getProject());		
		group = plat.getGroup();
	}

	@Override
	protected void calculateValue() {
		if(Objects.isNull(subSysClockOpt))
			setValue(0);
		
		// For any other group, no value is set in this pass.
		if(SocketConstants.RL78G13.equals(group)){	
			if("enable".equals(subSysClockOpt.getSelection().getId()) &&
					ENABLES_SUPPLY.equals(subSysClockStopComboOpt.getSelection().getId()))
				setValue(1);
			else
				setValue(0);
		}
		
	}
}
