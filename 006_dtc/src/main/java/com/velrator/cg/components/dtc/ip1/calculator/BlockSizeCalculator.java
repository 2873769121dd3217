/*
 * Checks a DTC block size item whose allowed range depends on the selected transfer mode and
 * transfer data size, then uses the accepted value as the register value. A change to either
 * option or to the item re-runs calculateInput.
 */
package com.velrator.cg.components.dtc.ip1.calculator;

import com.velrator.cg.components.codegenerator.issue.IntegerFormatIssue;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.dtc.ip1.issue.DTCerrorEvenIssue;
import com.velrator.cg.components.dtc.utils.DTCBranchUtility;

public class BlockSizeCalculator extends AbstractItemValueCalculator {

	IOption mode;
	IOption dataSize;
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
		IItem item = getItem();
		int intInput = 0;
		try {
			intInput = parseIntInput(item.getInput());
		} catch (Exception e) {
			setIssue(new IntegerFormatIssue());
			return;
		}
		
		// Sixteen-bit transfers need an even count. An odd input such as 7 gets an even-value
		// issue quoting 512 down to 2 in normal mode, or 254 down to 2 otherwise, and returns
		// before any range check.
		if(dataSize.isActive("sixteenBit")&&(intInput%2!=0)){
			if(mode.isActive("normalMode")){
				DTCerrorEvenIssue normalIssue = new DTCerrorEvenIssue();
				normalIssue.setRange(String.valueOf(512),String.valueOf(2));
				setIssue(normalIssue);
			}
			else{
				DTCerrorEvenIssue normalIssue = new DTCerrorEvenIssue();
				normalIssue.setRange(String.valueOf(254),String.valueOf(2));
				setIssue(normalIssue);
			}

			return;
		}

		// Any selection other than eightBit takes the sixteen-bit branch. Bounds, passed as
		// maximum then minimum, are: eight-bit normal 1..256, eight-bit other 1..255, sixteen-bit
		// normal 2..512, sixteen-bit other 2..254.
		boolean is8Bit = "eightBit".equals(dataSize.getSelection().getId());
		boolean isNormal = "normalMode".equals(mode.getSelection().getId());
		DTCBranchUtility.trueOrFalse(is8Bit).
		toDo(()->{
			DTCBranchUtility.trueOrFalse(isNormal)
			.toDo(()->{
				calculateIntInput(item.getInput().trim(), 256,1);
			},()->{
				calculateIntInput(item.getInput().trim(), 255,1);
			});
		},()->{
			DTCBranchUtility.trueOrFalse(isNormal)
			.toDo(()->{
				calculateIntInput(item.getInput().trim(), 512,2);
			},()->{
				calculateIntInput(item.getInput().trim(), 254,2);

			});
		});
	}

	protected void calculateActualInput() {
	}

	protected void calculateRegisterValue() {
		setRegisterValue((long) getInput());
	}

}
