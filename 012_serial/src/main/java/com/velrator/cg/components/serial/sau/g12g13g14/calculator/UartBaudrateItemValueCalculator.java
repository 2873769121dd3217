/*
 * Computes a candidate UART baud rate for a setting item from the fCLK input socket. It sets that
 * value as the item's input when it falls between a floor taken from BAUD_LIST_PER_LIST and a
 * ceiling of one sixth of the clock. registerCalculateTriggers resolves and subscribes to the fCLK
 * socket, so it must run before calculateInput, which then reruns on each clock change.
 */
package com.velrator.cg.components.serial.sau.g12g13g14.calculator;

import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.serial.sau.g12g13g14.G12G13G14Constants;

import java.math.RoundingMode;
import java.util.List;

public class UartBaudrateItemValueCalculator extends AbstractItemValueCalculator {
	
	AllocatableOptionSource optionSource;
	InputSocket fclkInputSocket;
	
	@Override
	protected void calculateInput() {
		
		double fclk = (double) fclkInputSocket.getValue();
		
		double fmax = fclk * 1000000 / 6;
		// The ratio is fixed at 3, so n = (int) log2(3) = 1 and k = 3 - 2 = 1; the offset is
		// therefore 4 minus the last id digit d.
		int n = (int) log((fclk * 1000000 / 2) / fmax, 2);
		int k = (int) ((fclk * 1000000 / 2) / fmax - Math.pow(2, n));
		
		// the last digit of the item id selects the divisor offset
		String itemId = getItem().getId();
		int itemIndex = k + 2 - Integer.valueOf(itemId.substring(itemId.length() - 1)) + 1;
		
		// The divisor works out to 6 - d: for fclk 32 and d 3 this is 32e6/3/2, about 5333333.3,
		// which is fmax itself; d 2 gives 4e6, and d 6 divides by zero.
		double tempItem = fclk * 1000000 / (Math.pow(2, n) + itemIndex) / 2;
		
		String itemInput = doubleToString(tempItem, RoundingMode.DOWN, 3);
		double  lastItemVal =0;
		
		List<Integer> baudListPer = G12G13G14Constants.BAUD_LIST_PER_LIST.stream()
                .filter(it -> it <= fmax).toList();
		if(!baudListPer.isEmpty()) {
			lastItemVal = baudListPer.get(baudListPer.size()-1); 
		}		
		// Out-of-range candidates leave the item input unchanged, including infinity and negative
		// values from large digits.
		if (tempItem>=lastItemVal && tempItem <= fmax) {
			getItem().setInput(itemInput);
		}
	}
	
	/**
	 * Change-of-base logarithm; log(3, 2) is about 1.585.
	 */
	public static double log(double n, double basement) {
		return Math.log(n) / Math.log(basement);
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
