/*
 * Derives the input of one CSI baud rate choice item from the fCLK socket. The last digit of the
 * item id offsets a divider, and the resulting rate is formatted to three decimals. The rate is
 * stored only when it lies between fmax and the last listed baud rate that does not exceed fmax.
 */
package com.velrator.cg.components.serial.sau.l13.calculator;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.components.serial.sau.l13.L13Constants;

import java.math.RoundingMode;
import java.util.List;
import java.util.stream.Collectors;

public class CsiBaudrateItemValueCalculator extends AbstractItemValueCalculator {
	AllocatableOptionSource optionSource;
	InputSocket fclkInputSocket;
	IInputSocket vddMinInputSocket;

	@Override
	protected void calculateInput() {
		double fclk = (double) fclkInputSocket.getValue();
		double fmax = (fclk * 1000 * 1000) / 2;
		final double fmaxF = fmax;
		int n = (int) SAUUtility.log((fclk * (1000 * 1000)) / 2 / fmax, 2);
		int k = ((int) ((fclk * (1000 * 1000)) / 2 / fmax - Math.pow(2, n)));
		String itemId = getItem().getId();
		// the last character of the item id selects the divider offset
		int itemIndex = (k + 2 - Integer.valueOf(itemId.substring(itemId.length() - 1))) + 1;
		double tempItem = (fclk * (1000 * 1000)) / ((double) ((Math.pow(2, n) + itemIndex)) * 2);
		String itemInput = doubleToString(tempItem, RoundingMode.DOWN, 3);
		List<Integer> baudListPer = L13Constants.BAUD_LIST_PER_LIST.stream().filter(it -> it <= fmaxF)
				.collect(Collectors.toList());
		double lastItemVal = 0.0;
		// An empty filtered list leaves the lower bound at 0, so only fmax limits the item.
		if(!baudListPer.isEmpty()) {
			lastItemVal = baudListPer.get((baudListPer.size() - 1));			
		}
		if ((tempItem >= lastItemVal && tempItem <= fmax)) {
			getItem().setInput(itemInput);
		}

	}

	@Override
	protected void calculateRegisterValue() {

	}

	@Override
	protected void calculateActualInput() {

	}

	/**
	 * This must run before calculateInput, which reads the fclkInputSocket set here. Both fCLK and
	 * VDD_MIN are registered as calculation triggers.
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		optionSource = (AllocatableOptionSource) getItem().getOption().getPeers();
		fclkInputSocket = optionSource.getInputSocket("fCLK");
		vddMinInputSocket = optionSource.getInputSocket("VDD_MIN");
		registerCalculateTrigger(fclkInputSocket);
		registerCalculateTrigger(vddMinInputSocket);

	}
}
