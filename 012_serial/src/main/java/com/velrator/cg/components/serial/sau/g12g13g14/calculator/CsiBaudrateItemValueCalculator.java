/*
 * Derives one candidate CSI baud rate for a setting item from the fCLK input socket. It writes
 * that value as the item's input only when it lies in range. registerCalculateTriggers must run
 * before calculateInput, because it resolves the fCLK socket from the item's option peers and
 * registers it so that a clock change reruns the calculation. The candidate divides the clock by a
 * divisor chosen from the CSI channel and the last digit of the item id.
 */
package com.velrator.cg.components.serial.sau.g12g13g14.calculator;

import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.serial.sau.g12g13g14.G12G13G14Constants;
import com.velrator.cg.components.serial.sau.g12g13g14.SAUG12G13G14Utility;
import com.velrator.cg.components.serial.sau.ip1.AbstractCSI;

import java.math.RoundingMode;
import java.util.List;

public class CsiBaudrateItemValueCalculator extends AbstractItemValueCalculator {
	AllocatableOptionSource optionSource;
	InputSocket fclkInputSocket;

	@Override
	protected void calculateInput() {

		double fclk = (double)fclkInputSocket.getValue();

		AbstractCSI csi = (AbstractCSI) getItem().getOption().getPeers().getAllocatable();
		String channel = csi.getChannel();
        double fmax = 0;
		// Channel 0 caps at half the clock and other channels at a quarter; Integer.valueOf throws
		// NumberFormatException for a non-numeric channel.
		if (Integer.valueOf(channel) == 0) {
			fmax = fclk * 1000000 / 2;
		} else {
			fmax = fclk * 1000000 / 4;
		}

        // Effectively final copy of fmax, needed because the filter lambda below cannot capture
        // fmax, which is assigned in two branches.
        double fmaxF = fmax;
		// n and k always come out 0 here: the ratio is 1 for channel 0 and 2 otherwise, so 2^n
		// equals the ratio exactly.
		int n = (int) SAUG12G13G14Utility.log((fclk * 1000000 / 2) / fmax, 2);
		int k = (int) ((fclk * 1000000 / 2) / fmax - Math.pow(2, n));

		// the last digit of the item id selects the divisor offset
		String itemId = getItem().getId();
		// With k at 0 the offset is 3 minus the last id digit d; Integer.valueOf throws if the id
		// ends in a non-digit.
		int itemIndex = k + 2 - Integer.valueOf(itemId.substring(itemId.length() - 1)) + 1;

		// For fclk 32 on channel 0, d 2 gives 32e6/(1+1)/2 = 8e6 and d 3 gives 16e6, which is
		// fmax.
		double tempItem = fclk * 1000000 / (Math.pow(2, n) + itemIndex) / 2;

		String itemInput = doubleToString(tempItem, RoundingMode.DOWN, 3);
		double lastItemVal =0;
		
		// lastItemVal becomes the last entry, in list order, of BAUD_LIST_PER_LIST that does not
		// exceed fmax, or stays 0 when none does.
		List<Integer> baudListPer = G12G13G14Constants.BAUD_LIST_PER_LIST.stream()
                .filter(it -> it <= fmaxF).toList();
		if(!baudListPer.isEmpty()) {
			lastItemVal = baudListPer.get(baudListPer.size()-1); 
		}
	
		// A digit that makes the divisor zero gives infinity and a larger one gives a negative
		// value, and this check rejects both; a rejected candidate leaves the item input
		// unchanged.
		if (tempItem >= lastItemVal && tempItem <= fmax) {
			getItem().setInput(itemInput);	
		}
	}

	@Override
	protected void calculateRegisterValue() {
	}

	@Override
	protected void calculateActualInput() {
	}

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		optionSource = (AllocatableOptionSource) getItem().getOption().getPeers();
		fclkInputSocket = optionSource.getInputSocket("fCLK");
		registerCalculateTrigger(fclkInputSocket);
	}

}
