/*
 * Checks a DTC transfer count item against limits chosen by the transfer mode, then uses the
 * accepted value as the register value. It re-runs whenever the mode, the data size or the item
 * changes.
 */
package com.velrator.cg.components.dtc.ip1.calculator;

import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.dtc.utils.DTCBranchUtility;

public class CountCalculator extends AbstractItemValueCalculator {
	IOption mode;
	IOption dataSize ;

	@Override
	protected void registerCalculateTriggers() {
		IAllocatableOptionSource options = getItem().getOption().getPeers();
		mode = options.getOption("transferModeSetting");
		dataSize = options.getOption("transferDataSizeSetting");
		registerCalculateTrigger(mode);
		registerCalculateTrigger(dataSize);
		registerCalculateTrigger(getItem());

	}

	protected void calculateInput() {

	
		// Both data-size branches use the same limits, so only the mode matters: normal mode
		// allows 1..256 and any other mode allows 1..255, with the maximum passed before the
		// minimum.
		boolean is8Bit = "eightBit".equals(dataSize.getSelection().getId());
		boolean isNormal = "normalMode".equals(mode.getSelection().getId());

		IItem item = getItem();
		DTCBranchUtility.trueOrFalse(is8Bit).
		toDo(()->{
			DTCBranchUtility.trueOrFalse(isNormal)
			.toDo(()->{
				// The input is trimmed first. No format check happens here, so parsing and range
				// reporting are left to calculateIntInput.
				calculateIntInput(item.getInput().trim(), 256,1);
			},()->{
				calculateIntInput(item.getInput().trim(), 255,1);
			});
		},()->{
			DTCBranchUtility.trueOrFalse(isNormal)
			.toDo(()->{
				calculateIntInput(item.getInput().trim(), 256,1);
			},()->{
				calculateIntInput(item.getInput().trim(), 255,1);
			});
		});
	}

	protected void calculateActualInput() {
	}

	protected void calculateRegisterValue() {
		setRegisterValue((long) getInput());
	}

}
