/*
 * Decides whether a CSI baud rate item is effective by repeating the CSI calculator's candidate
 * formula, with the item id passed in as the condition parameter. A candidate counts only if it
 * lies between the BAUD_LIST_PER_LIST floor and the channel's ceiling and also passes
 * MarginValueCaclulatorUtility.isInMargins against the latest margin list.
 * registerConditionTriggers subscribes to the fCLK socket and registers this object as a margin
 * listener on the CSI. As a result, both a clock change and a margin update re-evaluate the
 * condition.
 */
package com.velrator.cg.components.serial.sau.g12g13g14.condition;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.serial.sau.g12g13g14.G12G13G14Constants;
import com.velrator.cg.components.serial.sau.g12g13g14.SAUG12G13G14Utility;
import com.velrator.cg.components.serial.sau.ip1.AbstractCSI;
import com.velrator.cg.components.serial.sau.ip1.IClockMarginListener;
import com.velrator.cg.components.serial.sau.ip1.calculator.MarginValue;
import com.velrator.cg.components.serial.sau.ip1.calculator.MarginValueCaclulatorUtility;

import java.util.List;

public class CsiBaudrateItemComplexCondition extends AbstractComplexCondition implements IClockMarginListener{
	IAllocatableOptionSource optionSource;
	IInputSocket fclkInputSocket;
	private String itemId;
	/**
	 * Holds the list from the latest marginChanged call and is null until the first call arrives.
	 */
	private List<MarginValue> margins;
	
	@Override
	protected void parseParameter(String parameter) {
		itemId = parameter;
	}
	
	@Override
	protected boolean calculateEffective() {
		double fclk = (double) fclkInputSocket.getValue();
		
		AbstractCSI csi = (AbstractCSI) getAllocatalbe();
		String channel = csi.getChannel();
        double fmax = 0;
		// Channel 0 caps at half the clock and other channels at a quarter; either way n and k
		// come out 0, so the divisor is 2^n + 3 - d for the last id digit d.
		if (Integer.valueOf(channel) == 0) {
			fmax = fclk * 1000000 / 2;
		} else {
			fmax = fclk * 1000000 / 4;
		}

        double fmaxF = fmax;
		int n = (int) SAUG12G13G14Utility.log((fclk * 1000000 / 2) / fmax, 2);
		int k = (int) ((fclk * 1000000 / 2) / fmax - Math.pow(2, n));

		// the last digit of the item id selects the divisor offset
		int itemIndex = k + 2 - Integer.valueOf(itemId.substring(itemId.length() - 1)) + 1;
		
		double tempItem = fclk * 1000000 / (Math.pow(2, n) + itemIndex) / 2;
        double lastItemVal = 0;
        
        List<Integer> baudListPer = G12G13G14Constants.BAUD_LIST_PER_LIST.stream()
                .filter(it -> it <= fmaxF).toList();
		if(!baudListPer.isEmpty()) {
			lastItemVal = baudListPer.get(baudListPer.size()-1); 
		}
		 
        // The range check comes first, so margins are consulted only for in-range candidates;
        // anything outside the range is not effective.
        if (tempItem >= lastItemVal && tempItem <= fmax) {
        	return MarginValueCaclulatorUtility.isInMargins(tempItem, margins);
		}

        return false;
	}
	
	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		optionSource = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		fclkInputSocket = optionSource.getInputSocket("fCLK");
		registerConditionTrigger(fclkInputSocket);
		AbstractCSI csi = (AbstractCSI) getAllocatalbe();
		csi.addMarginLisner(this);
	}

	@Override
	public void marginChanged(List<MarginValue> margins) {
		this.margins = margins;
		setEffective(calculateEffective());
	}
}
