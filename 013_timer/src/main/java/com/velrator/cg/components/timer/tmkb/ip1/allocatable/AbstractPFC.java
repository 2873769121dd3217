/*
 * Describes the interleavePfc child function of the TMKB timer. Its id, name and type all return
 * "interleavePfc", its mapping key is "PFC", and its settings come from the shared setting id
 * ending in "ip1.all". initialize runs the base setup first, then sets a condition on the
 * "interleavePfc" value of "tmkbOption".
 */
package com.velrator.cg.components.timer.tmkb.ip1.allocatable;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.setting.ICondition;
import com.velrator.cg.components.codegenerator.setting.SelectionCondition;

public abstract class AbstractPFC extends AbstractGenerate {

	protected String getSettingId() {
		return "com.velrator.cg.components.rl78.timer.tmkb.ip1.all";
	}

	@Override
	public String getId() {
		return "interleavePfc";
	}

	public String getName() {
		return "interleavePfc";
	}
	
	@Override
	public String getType() {
		return "interleavePfc";
	}
	
	public String getMappingKey() {
		return "PFC";
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		ICondition condition = new SelectionCondition("tmkbOption","interleavePfc");
		setCondition(condition);
	}
	
}
