/*
 * Shows a UART baud-rate item when its divisor-derived rate fits between the last baud-list entry
 * not above fCLK/6 and fCLK/6 itself. Unlike the CSI variant, there is no margin check and no
 * VDD_MIN or channel dependency. registerConditionTriggers caches the fCLK socket and subscribes
 * to it, and calculateEffective reads that cached field.
 */
package com.velrator.cg.components.serial.sau.l12.condition;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.components.serial.sau.l12.L12Constants;

import java.util.List;

public class UartBaudrateItemComplexCondition extends AbstractComplexCondition {
	IAllocatableOptionSource optionSource;
	IInputSocket fclkInputSocket;

	private String itemId;
	@Override
	protected void parseParameter(String parameter) {
		itemId = parameter;
	}
	@Override
	protected boolean calculateEffective() {
		double fclk = (double) fclkInputSocket.getValue();
		// The UART ceiling is fixed at fCLK/6, so the ratio passed to the logarithm is 3 up to
		// rounding; e.g. fCLK 24 gives fmax 4,000,000.
		double fmax = fclk * 1000000 / 6.0;
		int n = (int) SAUUtility.log(fclk * 1000000 / 2 / fmax , 2);
		int k = (int) (fclk * 1000000 / 2 / fmax - Math.pow(2 , n));
		
		// The item id must end in a digit; k + 3 minus that digit selects the divisor step.
		int itemIndex = k + 2 - Integer.valueOf(itemId.substring(itemId.length() - 1)) + 1;
		double tempItem = fclk * 1000000 / (Math.pow(2, n) + itemIndex) / 2;
		
		List<Integer>baudListPer = L12Constants.BAUD_LIST_PER_LIST.stream().filter(it -> it <= fmax).toList();
		double lastItemVal = 0;
		if(! baudListPer.isEmpty()) {
			lastItemVal = baudListPer.get(baudListPer.size() - 1);
		}
		// An empty filtered list leaves the lower bound at 0, so only the fmax ceiling applies.
		if(tempItem >= lastItemVal && tempItem <= fmax) {
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		fclkInputSocket = optionSource.getInputSocket("fCLK");
		registerConditionTrigger(fclkInputSocket);
	}
	
}
