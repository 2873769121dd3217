/*
 * Pulse-width mode of the TMRJ unit. It supplies the width setting id, and its id, name and type
 * all equal pulseWidthMode. Once initialized, the mode applies only while tmrjOption selects
 * pulseWidthMode.
 */
package com.velrator.cg.components.timer.tmrj.ip1.allocatable;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.setting.ICondition;
import com.velrator.cg.components.codegenerator.setting.SelectionCondition;
import com.velrator.cg.components.timer.tmrj.ip1.IP1Constants;

public abstract class AbstractWidth extends AbstractGenerate {
	protected String getSettingId() {
		return IP1Constants.WIDTH_SETTING;
	}

	@Override
	public String getId() {
		return IP1Constants.BUTTON_PULSE_WIDTH_MODE;
	}

	public String getName() {
		return IP1Constants.BUTTON_PULSE_WIDTH_MODE;
	}

	@Override
	public String getType() {
		return IP1Constants.WIDTH_STRING;
	}

	public String getMappingKey() {
		// With a level-0 channel of 0, this key is TMRJPulseWidth0.
		return IP1Constants.TMRJ_WIDTH_MAPPING_KEY+getChannel(ChannelLevel.LEVEL0);
	}
	
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		
		// The condition is attached after super.initialize has taken the parent and allocator, and
		// it tests the same tmrjOption group as the other four mode classes.
		ICondition condition = new SelectionCondition(IP1Constants.OPTION_TMRJ_OPTION, IP1Constants.BUTTON_PULSE_WIDTH_MODE);
		setCondition(condition);
	}
}
