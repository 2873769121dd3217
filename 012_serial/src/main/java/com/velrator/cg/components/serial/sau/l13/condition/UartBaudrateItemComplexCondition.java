/*
 * Decides whether a UART baud-rate list item is offered. It derives a candidate rate from the fCLK
 * input and the last digit of the item parameter, then requires it to lie between the last baud
 * table entry not above fCLK/6 and fCLK/6 itself. Only the fCLK socket triggers re-evaluation, and
 * no margin check applies.
 */
package com.velrator.cg.components.serial.sau.l13.condition;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.components.serial.sau.l13.L13Constants;

import java.util.List;

public class UartBaudrateItemComplexCondition extends AbstractComplexCondition {
	IAllocatableOptionSource optionSource;
	IInputSocket fclkInputSocket;
	private String itemId;

	@Override
	protected void parseParameter(String parameter) {
		this.itemId = parameter;
	}

	@Override
	protected boolean calculateEffective() {
		double fclk = (double) fclkInputSocket.getValue();
		double fmax = fclk * 1000000 / 6;
		// The log argument fclk*1e6/2/fmax equals 3 by construction. With a base-2 log, n and k
		// are both 1, so itemIndex becomes 4 minus the digit: fCLK 32 with digit 0 gives 32e6/6/2,
		// about 2.67e6, within the fmax of about 5.33e6.
		int n = (int) SAUUtility.log(fclk * 1000000 / 2 / fmax, 2);
		int k = (int) (fclk * 1000000 / 2 / fmax - Math.pow(2, n));
		int itemIndex = k + 2 - Integer.valueOf(itemId.substring(itemId.length() - 1));
		itemIndex = itemIndex + 1;
		double tempItem = (double) (fclk * 1000000 / (Math.pow(2, n) + itemIndex) / 2);
		List<Integer> baudListPer = L13Constants.BAUD_LIST_PER_LIST.stream().filter(it -> it <= fmax).toList();
		double lastItemVal = 0;
		if (!baudListPer.isEmpty()) {
			lastItemVal = baudListPer.get(baudListPer.size() - 1);
		}
		if (tempItem >= lastItemVal && tempItem <= fmax) {
			return true;
		}
		return false;
	}

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		fclkInputSocket = optionSource.getInputSocket("fCLK");
		registerConditionTrigger(fclkInputSocket);

	}

}
