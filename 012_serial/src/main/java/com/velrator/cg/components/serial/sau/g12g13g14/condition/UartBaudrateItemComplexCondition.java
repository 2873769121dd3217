/*
 * Decides whether a UART baud rate item is effective by repeating the UART calculator's candidate
 * formula, with the item id supplied as the condition parameter. registerConditionTriggers
 * subscribes to the fCLK socket so the result is recomputed when the clock changes; no margin
 * check is applied.
 */
package com.velrator.cg.components.serial.sau.g12g13g14.condition;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.serial.sau.g12g13g14.G12G13G14Constants;
import com.velrator.cg.components.serial.sau.g12g13g14.SAUG12G13G14Utility;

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

		// The ceiling is one sixth of the clock; the ratio of 3 fixes n at 1 and k at 1, so the
		// divisor is 6 - d for the last id digit d.
		double fmax = fclk * 1000000 / 6;
		int n = (int)SAUG12G13G14Utility.log((fclk * 1000000 / 2) / fmax, 2);
		int k = (int) ((fclk * 1000000 / 2) / fmax - Math.pow(2, n));

		// the last digit of the item id selects the divisor offset
		int itemIndex = k + 2 - Integer.valueOf(itemId.substring(itemId.length() - 1)) + 1; 
 		
		// For fclk 32, d 3 gives about 5333333.3, equal to fmax, and d 2 gives 4e6; d 6 gives
		// infinity.
		double tempItem = Double.valueOf(fclk * 1000000 / (Math.pow(2, n) + itemIndex) / 2);
        double lastItemVal = 0;
      
        List<Integer> baudListPer = G12G13G14Constants.BAUD_LIST_PER_LIST.stream()
                .filter(it -> it <= fmax).toList();
        if (!baudListPer.isEmpty()) {
			lastItemVal = baudListPer.get(baudListPer.size() - 1);
		}

        // Effective only when the candidate lies between the last list entry not above fmax (0 if
        // there is none) and fmax.
        if (tempItem >= lastItemVal && tempItem <= fmax) {
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		optionSource = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		fclkInputSocket = optionSource.getInputSocket("fCLK");
		registerConditionTrigger(fclkInputSocket);
	}
	
}
