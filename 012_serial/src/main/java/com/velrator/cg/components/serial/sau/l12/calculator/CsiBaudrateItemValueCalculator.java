/*
 * Derives a candidate CSI baud rate for one setting item from the fCLK and VDD_MIN input sockets
 * and writes it as the item's input text when it falls in range. registerCalculateTriggers caches
 * the two sockets and subscribes to them, so it must run before calculateInput, which reads those
 * fields on every recalculation. The last digit of the item's id selects which divisor step the
 * item stands for.
 */
package com.velrator.cg.components.serial.sau.l12.calculator;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.components.serial.sau.ip1.AbstractCSI;
import com.velrator.cg.components.serial.sau.l12.L12Constants;

import java.math.RoundingMode;
import java.util.List;

public class CsiBaudrateItemValueCalculator extends AbstractItemValueCalculator {
	AllocatableOptionSource optionSource;
	InputSocket fclkInputSocket;
	IInputSocket vddMinInputSocket;

	@Override
	protected void calculateInput() {
		// Both sockets must hold Double values, since the casts unbox them and anything else
		// throws ClassCastException.
		double fclk = (double) fclkInputSocket.getValue();
		double vddMin = (double) vddMinInputSocket.getValue();
		AbstractCSI csi = (AbstractCSI) getItem().getOption().getPeers().getAllocatable();
		String channel = csi.getChannel();
		double fmax = 0.0;
		// The channel text must be numeric or Integer.valueOf throws; only channel 0 with VDD_MIN
		// of at least 2.7 and fCLK up to 12 gets the fCLK/2 ceiling, all other cases get fCLK/4,
		// with fCLK taken in MHz and scaled to Hz.
		if(Integer.valueOf(channel) == 0) {
			if(vddMin >= 2.7 && fclk <= 12) {
				fmax = fclk * 1000000 / 2.0;
			} else {
				fmax = fclk * 1000000 / 4.0;
			}
		} else {
			fmax = fclk * 1000000 / 4.0;
		}
		double fmaxF = fmax;
		int n = (int) SAUUtility.log(fclk * 1000000 / 2 / fmax , 2);
		int k = (int) (fclk * 1000000 / 2 / fmax - Math.pow(2 , n));
		String itemId = getItem().getId();
		// itemIndex is k + 3 minus the id's last digit, so the id must end in a digit; e.g. with n
		// = 1, k = 0 and an id ending in 3, itemIndex is 0 and fCLK 24 gives 24e6 / 2 / 2 =
		// 6,000,000.
		int itemIndex = k + 2 - Integer.valueOf(itemId.substring(itemId.length() - 1)) + 1;
		double tempItem = fclk * 1000000 / (Math.pow(2, n) + itemIndex) / 2;
		String itemInput = doubleToString(tempItem , RoundingMode.DOWN , 3);
		
		List<Integer>baudListPer = L12Constants.BAUD_LIST_PER_LIST.stream().filter(it -> it <= fmaxF).toList();
		double lastItemVal = 0;
		if(! baudListPer.isEmpty()) {
			lastItemVal = baudListPer.get(baudListPer.size() - 1);
		}
		// The lower bound is the last BAUD_LIST_PER_LIST entry not above fmax, or 0 if there is
		// none; outside this window the item's input is left as it was.
		if(tempItem >= lastItemVal && tempItem <= fmax) {
			getItem().setInput(itemInput);
		} 
	}

	@Override
	protected void calculateRegisterValue() {
		// Not used
	}
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		optionSource = (AllocatableOptionSource) getItem().getOption().getPeers();
		fclkInputSocket = optionSource.getInputSocket("fCLK");
		vddMinInputSocket = optionSource.getInputSocket("VDD_MIN");
		registerCalculateTrigger(fclkInputSocket);
		registerCalculateTrigger(vddMinInputSocket);
	}
	
	@Override
	protected void calculateActualInput() {
	}
}
