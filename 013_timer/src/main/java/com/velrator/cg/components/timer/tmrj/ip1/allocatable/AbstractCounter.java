/*
 * Event-counter mode of the TMRJ unit. It supplies the counter setting id, and its id, name and
 * type are all the string eventCounterMode. Once initialized, the mode carries a condition so that
 * it applies only while tmrjOption selects eventCounterMode.
 */
package com.velrator.cg.components.timer.tmrj.ip1.allocatable;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.setting.ICondition;
import com.velrator.cg.components.codegenerator.setting.SelectionCondition;
import com.velrator.cg.components.timer.tmrj.ip1.IP1Constants;

public abstract class AbstractCounter extends AbstractGenerate {
	protected String getSettingId() {
		return IP1Constants.COUNTER_SETTING;
	}

	@Override
	public String getId() {
		return IP1Constants.BUTTON_EVENT_COUNTER_MODE;
	}

	public String getName() {
		return IP1Constants.BUTTON_EVENT_COUNTER_MODE;
	}

	@Override
	public String getType() {
		return IP1Constants.COUNTER_STRING;
	}

	public String getMappingKey() {
		// With a level-0 channel of 0, this key is TMRJEventCounter0.
		return IP1Constants.TMRJ_COUNTER_MAPPING_KEY+getChannel(ChannelLevel.LEVEL0);
	}
	
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		
		// The condition is built after the base initialize has received the parent and allocator.
		// It tests the same tmrjOption group that AbstractTMRJ's in-use calculator checks for
		// unused.
		ICondition condition = new SelectionCondition(IP1Constants.OPTION_TMRJ_OPTION, IP1Constants.BUTTON_EVENT_COUNTER_MODE);
		setCondition(condition);
	}
}
