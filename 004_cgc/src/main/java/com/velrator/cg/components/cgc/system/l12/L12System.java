/*
 * Sets up this device group's system component on top of AbstractSystem. It supplies the composite
 * source, the setting and binding ids from L12Constants, and a default problem checker.
 * Option-source initialization runs the base setup, then the pin and clock processors mask their
 * options, then further options are masked. A WDT in-use issue checker is also attached to the
 * "unused" access item. hasSubsysClockGroup and initializePinConflict rebuild their helpers on
 * each call rather than keeping state.
 */
package com.velrator.cg.components.cgc.system.l12;

import com.velrator.cg.components.cgc.CGCUtility;
import com.velrator.cg.components.cgc.system.ip1.AbstractSystem;
import com.velrator.cg.components.cgc.system.l12.issue.WdtInUseIssueChecker;
import com.velrator.cg.components.cgc.system.l12.ui.L12SystemCompositeSource;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.codegenerator.conflict.AllocatableConflictSource;
import com.velrator.cg.components.codegenerator.conflict.IPinConflictBinding;
import com.velrator.cg.components.codegenerator.conflict.PinConflictBinding;
import com.velrator.cg.components.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.Item;

import java.util.Objects;

public class L12System extends AbstractSystem {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new L12SystemCompositeSource(this);
	}

	@Override
	protected String getSettingId() {
		return L12Constants.SYSTEM_SETTING;
	}

	protected String getBindingId() {
		return L12Constants.SYSTEM_BINDING;
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The base initialization runs first, and all the masking below is applied on top of its
		// result.
		super.initializeOptionSource(optionSource);

		L12PinTabUIProcessor pinProcessor = new L12PinTabUIProcessor(this);
		pinProcessor.maskOptions(optionSource);
		
		L12ClockTabUIProcessor clockProcessor = new L12ClockTabUIProcessor(this);
		clockProcessor.maskOptions(optionSource);
		
		// The clock processor's maskOptions masks these same five options as well.
		CGCUtility.maskOption(optionSource, "flashLibUseOpt");
		CGCUtility.maskOption(optionSource, "emulatorSetting");
		CGCUtility.maskOption(optionSource, "rdoStart_StopUse");
		CGCUtility.maskOption(optionSource, "rdoMonitorUse");
		CGCUtility.maskOption(optionSource, "resetPinSetting");
		
		IOption accessUsedOpt = optionSource.getOption("rdoAccessUsed");
		// When either the "rdoAccessUsed" option or its "unused" item is missing, no issue checker
		// is attached and initialization still finishes.
		if (Objects.nonNull(accessUsedOpt)) {
			// attach the WDT in-use check to the "unused" item
			IItem unusedItem = accessUsedOpt.getItem("unused");
			// The cast to Item is needed because setIssueChecker is called on Item.
			if (Objects.nonNull(unusedItem)) {
				((Item)unusedItem).setIssueChecker(new WdtInUseIssueChecker());
			}

		}

	}
	
	@Override
	public boolean hasSubsysClockGroup() {
		// A fresh processor is built and judgeVisable is called explicitly before the flag is
		// read. At 32 pins the answer is false.
		L12ClockTabUIProcessor clockProcessor = new L12ClockTabUIProcessor(this);
		clockProcessor.judgeVisable();
		return clockProcessor.isGrpSubClockVisable();
	}

	/**
	 * Copies the id, option strings and pin binding ids of the given binding into an
	 * L12SystemPinConflictBinding, and registers that copy instead of the original. The cast
	 * assumes the binding is a PinConflictBinding, and any other implementation throws
	 * ClassCastException.
	 */
	protected void initializePinConflict(AllocatableConflictSource conflictSource, IPinConflictBinding pinConflictBinding) {
		PinConflictBinding pinConflictBindingTmp = (PinConflictBinding) pinConflictBinding;
		L12SystemPinConflictBinding pinConflict = new L12SystemPinConflictBinding(pinConflictBindingTmp.getId(),
				pinConflictBindingTmp.getStrOptions(),
				pinConflictBindingTmp.getPinBindingIds());
		conflictSource.addPinConflictBinding(pinConflict);
	}
	
	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new DefaultAllocatableProblemChecker(this);
	}
}
