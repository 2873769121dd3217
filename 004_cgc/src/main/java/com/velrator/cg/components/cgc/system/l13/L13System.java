/*
 * Ties the L13 system component together. It names its setting, binding and mapping ids and
 * supplies the L13 composite source. It masks options through the L13 pin and clock processors,
 * wraps pin conflict bindings in L13SystemPinConflictBinding, and uses the l12 problem checker.
 */
package com.velrator.cg.components.cgc.system.l13;

import com.velrator.cg.components.cgc.CGCUtility;
import com.velrator.cg.components.cgc.system.ip1.AbstractSystem;
import com.velrator.cg.components.cgc.system.l13.ui.L13SystemCompositeSource;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.codegenerator.conflict.AllocatableConflictSource;
import com.velrator.cg.components.codegenerator.conflict.IPinConflictBinding;
import com.velrator.cg.components.codegenerator.conflict.PinConflictBinding;
import com.velrator.cg.components.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;

/**
 * System allocatable for L13.
 */
public class L13System extends AbstractSystem {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new L13SystemCompositeSource(this);
	}

	@Override
	protected String getSettingId() {
		return L13Constants.SYSTEM_SETTING;
	}

	protected String getBindingId() {
		return L13Constants.SYSTEM_BINDING;
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Base options are set up first, then pin masking, then clock masking; the emulator,
		// start/stop and monitor options are also masked here for every device.
		super.initializeOptionSource(optionSource);
		L13PinTabUIProcessor pinProcessor = new L13PinTabUIProcessor(this);
		pinProcessor.maskOptions(optionSource);
		L13ClockTabUIProcessor clockProcessor = new L13ClockTabUIProcessor(
				this);
		clockProcessor.maskOptions(optionSource);

		CGCUtility.maskOption(optionSource, "emulatorSetting");
		CGCUtility.maskOption(optionSource, "rdoStart_StopUse");
		CGCUtility.maskOption(optionSource, "rdoMonitorUse");

	}

	/**
	 * A new processor is built on each call, and judgeVisable runs here before the sub-clock flag
	 * is read, so the flag has been narrowed for L13 first.
	 */
	public boolean hasSubsysClockGroup() {
		L13ClockTabUIProcessor clockProcessor = new L13ClockTabUIProcessor(
				this);
		clockProcessor.judgeVisable();
		return clockProcessor.isGrpSubClockVisable();
	}

	protected void initializePinConflict(
			AllocatableConflictSource conflictSource,
			IPinConflictBinding pinConflictBinding) {
		// The cast assumes a PinConflictBinding; any other IPinConflictBinding throws
		// ClassCastException. Its id, options and pin binding ids are copied into the L13 subclass
		// so the L13 pin-pair exceptions apply.
		PinConflictBinding pinConflictBindingTmp = (PinConflictBinding) pinConflictBinding;
		L13SystemPinConflictBinding pinConflict = new L13SystemPinConflictBinding(
				pinConflictBindingTmp.getId(),
				pinConflictBindingTmp.getStrOptions(),
				pinConflictBindingTmp.getPinBindingIds());
		conflictSource.addPinConflictBinding(pinConflict);

	}
	
	public String getMappingKey(){
    	return L13Constants.MAPPING_KEY;
    }
	
	/**
     * {@inheritDoc}
     */
    protected AbstractAllocatableProblemChecker initializeProblemChecker() {
        // The name is fully qualified because the class of the same simple name in this package
        // would otherwise be picked.
        return new com.velrator.cg.components.cgc.system.l12.DefaultAllocatableProblemChecker(this);
    }
}
