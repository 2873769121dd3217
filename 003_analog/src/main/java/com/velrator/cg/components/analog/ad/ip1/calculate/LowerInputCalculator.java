/*
 * Checks the lower-bound input against the current upper-bound input and turns the lower bound
 * into a register value. The upper bound is checked first with bounds 1 and 255; if that check
 * leaves an ERROR issue, the issue is replaced by ADLowerIssue and the lower input is not checked
 * at all. registerCalculateTriggers caches the upper-bound option, which calculateInput needs, and
 * recomputes on changes to either value.
 */
package com.velrator.cg.components.analog.ad.ip1.calculate;

import com.velrator.cg.components.analog.ad.ip1.issue.ADLowerIssue;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.issue.SeverityType;

public class LowerInputCalculator extends AbstractItemValueCalculator{

	protected IOption  upInput;

	protected AllocatableOptionSource  optionSource;
	
	private static final int NUM0 = 0;
	private static final int NUM1 = 1;
	private static final int NUM255 = 255;
	
	protected void calculateInput() {
		IItem item = getItem();
		String input = item.getInput().trim();
		String upInputValue = upInput.getItem("upperBoundInputValue").getInput().trim();
		calculateIntInput(upInputValue, NUM255, NUM1);
		if(getIssue().getType().equals(SeverityType.ERROR)) {
			setIssue(new ADLowerIssue());
		}else {
			// The lower bound may run from 0 to one below the upper bound, so an upper input of
			// "200" allows 0 to 199.
			calculateIntInput(input,  parseBigIntegerInput(upInputValue).intValue() - NUM1,  NUM0);
		}	
	}

	protected void calculateActualInput() {
		
	}

	protected void calculateRegisterValue() {
		// The checked input is cast to long and stored unchanged as the register value.
		setRegisterValue((long)getInput());
	}

	@Override
	protected void registerCalculateTriggers() {
		optionSource = (AllocatableOptionSource) this
				.getItem().getOption().getPeers();
		 upInput = optionSource.getOption("upperBoundInput");
		 registerCalculateTrigger(upInput.getItem("upperBoundInputValue"));
		 registerCalculateTrigger(this
					.getItem());
		
	}
}
