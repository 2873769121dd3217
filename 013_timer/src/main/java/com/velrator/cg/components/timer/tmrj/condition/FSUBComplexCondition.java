/*
 * A condition that is effective only while the option source's fSUB input holds a value above
 * zero, and is re-evaluated whenever that input socket changes.
 */
package com.velrator.cg.components.timer.tmrj.condition;

import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;

public class FSUBComplexCondition extends AbstractComplexCondition {
	
	protected InputSocket fsub;	
	protected IAllocatableOptionSource optionSource;

	@Override
	protected boolean calculateEffective() {
		// The socket value is cast to Double and compared with zero, so 0.0 gives false and 1.5
		// gives true.
		if ((Double)fsub.getValue() > 0) {
			return true;
		}
		return false;
	}
	@Override
	protected void registerConditionTriggers() {
		// The socket is looked up by the name fSUB on the option source adapted from the
		// allocatable, then registered so that a change to it triggers a recalculation.
		optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		fsub = (InputSocket) optionSource.getInputSocket("fSUB");
		registerConditionTrigger(fsub);
	}
}
