/*
 * Defines the G13 system allocatable. It supplies its composite source and binding id, applies the
 * pin-tab and then clock-tab masking rules when the option source is built, and rewraps pin
 * conflicts in the G12/G13/G14 binding type.
 */
package com.velrator.cg.components.cgc.system.g13;

import com.velrator.cg.components.cgc.system.G12G13G14SystemPinConflictBinding;
import com.velrator.cg.components.cgc.system.g13.ui.G13SystemCompositeSource;
import com.velrator.cg.components.cgc.system.ip1.AbstractSystem;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.codegenerator.conflict.AllocatableConflictSource;
import com.velrator.cg.components.codegenerator.conflict.IPinConflictBinding;
import com.velrator.cg.components.codegenerator.conflict.PinConflictBinding;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;

public class G13System extends AbstractSystem {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G13SystemCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return G13Constants.SYSTEM_BINDING;
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Base setup runs before the G13 pin-tab masking, which runs before the clock-tab masking.
		super.initializeOptionSource(optionSource);
		
		G13PinTabUIProcessor processor = new G13PinTabUIProcessor(this);
		processor.maskOptions(optionSource);
		
		G13ClockTabUIProcessor clockProcessor = new G13ClockTabUIProcessor(this);
		clockProcessor.maskOptions(optionSource);
	}

	@Override
	public boolean hasSubsysClockGroup() {
		// A fresh processor is built and judgeVisable is called directly, so the sub clock flag
		// reflects this device's pin count.
		G13ClockTabUIProcessor clockProcessor = new G13ClockTabUIProcessor(this);
		clockProcessor.judgeVisable();
		return clockProcessor.isGrpSubClockVisable();
	}

	protected void initializePinConflict(AllocatableConflictSource conflictSource,
			IPinConflictBinding pinConflictBinding) {
		// The cast throws ClassCastException for any other IPinConflictBinding implementation. The
		// new binding copies the id, options and pin binding ids.
		PinConflictBinding pinConflictBindingTmp = (PinConflictBinding) pinConflictBinding;
		G12G13G14SystemPinConflictBinding pinConflict = new G12G13G14SystemPinConflictBinding(
				pinConflictBindingTmp.getId(), pinConflictBindingTmp.getStrOptions(),
				pinConflictBindingTmp.getPinBindingIds());
		conflictSource.addPinConflictBinding(pinConflict);
	}

}
