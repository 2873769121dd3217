/*
 * Describes the standMode1 child function of the TMKB timer. Its id, name and type all return
 * "standMode1", its mapping key is "Standalone1", and its settings come from the shared setting id
 * ending in "ip1.all". initialize runs the base setup first, then sets a condition on the
 * "standMode1" value of "tmkbOption".
 */
package com.velrator.cg.components.timer.tmkb.ip1.allocatable;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.setting.ICondition;
import com.velrator.cg.components.codegenerator.setting.SelectionCondition;

public abstract class AbstractStandMode1 extends AbstractGenerate {

	protected String getSettingId() {
		return "com.velrator.cg.components.rl78.timer.tmkb.ip1.all";
	}

	@Override
	public String getId() {
		return "standMode1";
	}

	public String getName() {
		return "standMode1";
	}
	
	@Override
	public String getType() {
		return "standMode1";
	}
	
	public String getMappingKey() {
		return "Standalone1";
	}
	

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		ICondition condition = new SelectionCondition("tmkbOption","standMode1");
		setCondition(condition);
	}
	
}
