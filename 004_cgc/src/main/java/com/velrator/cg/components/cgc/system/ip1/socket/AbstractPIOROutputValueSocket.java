/*
 * Base for output sockets that output 1 when a subclass-named option is active with "enable", and
 * 0 otherwise. A missing option also gives 0. Subclasses supply only the option id.
 */
package com.velrator.cg.components.cgc.system.ip1.socket;

import com.velrator.cg.components.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

import java.util.Objects;

public abstract class AbstractPIOROutputValueSocket extends AbstractOutputSocketValueCalculator{
	private IOption piorEnable;
	
	protected AbstractPIOROutputValueSocket() {
		
	}
	
	@Override
	protected void registerCalculateTriggers() {
		IAllocatableOptionSource optionSource = this.getOptions();
		// Looked up once here and cached, so calculateValue sees only the option found at
		// registration.
		this.piorEnable = optionSource.getOption(this.getPiorId());
		if(Objects.nonNull(this.piorEnable)){
			this.registerCalculateTrigger(this.piorEnable);
		}
	}
	
	/**
	 * Id of the option to look up, called during trigger registration.
	 */
	protected abstract String getPiorId();

	@Override
	protected void calculateValue() {
		if(Objects.nonNull(this.piorEnable) && this.piorEnable.isActive("enable")) {
			this.setValue(1);
		} else {
			this.setValue(0);
		}
	}

}
