/*
 * Decides whether a CSI baud-rate setting item is shown by recomputing the same divisor-derived
 * rate as the value calculator and then requiring it to lie inside the clock margins the CSI
 * reports. registerConditionTriggers caches the fCLK and VDD_MIN sockets, subscribes to them and
 * registers this object as a margin listener; marginChanged stores each new margin list and
 * re-evaluates at once. The parameter given to parseParameter is the item id, whose last digit
 * picks the divisor step.
 */
package com.velrator.cg.components.serial.sau.l12.condition;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.components.serial.sau.ip1.AbstractCSI;
import com.velrator.cg.components.serial.sau.ip1.IClockMarginListener;
import com.velrator.cg.components.serial.sau.ip1.calculator.MarginValue;
import com.velrator.cg.components.serial.sau.ip1.calculator.MarginValueCaclulatorUtility;
import com.velrator.cg.components.serial.sau.l12.L12Constants;

import java.util.List;

public class CsiBaudrateItemComplexCondition extends AbstractComplexCondition implements IClockMarginListener {
	IAllocatableOptionSource optionSource;
	IInputSocket fclkInputSocket;
	IInputSocket vddMinInputSocket;

	private String itemId;
	/**
	 * Null until the first marginChanged call; calculateEffective passes it to isInMargins as it
	 * stands.
	 */
	private List<MarginValue> margins;

	@Override
	protected void parseParameter(String parameter) {
		itemId = parameter;
	}
	@Override
	protected boolean calculateEffective() {
		double fclk = (double) fclkInputSocket.getValue();
		double vddMin = (double) vddMinInputSocket.getValue();
		AbstractCSI csi = (AbstractCSI) getAllocatalbe();
		String channel = csi.getChannel();
		double fmax = 0.0;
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
		
		// Same mapping as the calculator: the id must end in a digit, and a higher digit gives a
		// smaller index, a smaller divisor and so a higher rate.
		int itemIndex = k + 2 - Integer.valueOf(itemId.substring(itemId.length() - 1)) + 1;
		double tempItem = fclk * 1000000 / (Math.pow(2, n) + itemIndex) / 2;
		
		List<Integer>baudListPer = L12Constants.BAUD_LIST_PER_LIST.stream().filter(it -> it <= fmaxF).toList();
		double lastItemVal = 0;
		if(! baudListPer.isEmpty()) {
			lastItemVal = baudListPer.get(baudListPer.size() - 1);
		}
		// A rate inside the baud-list window is still hidden unless it also falls within the
		// current margins.
		if(tempItem >= lastItemVal && tempItem <= fmax) {
			return MarginValueCaclulatorUtility.isInMargins(tempItem, margins);
		} else {
			return false;
		}
	}
	
	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		fclkInputSocket = optionSource.getInputSocket("fCLK");
		vddMinInputSocket = optionSource.getInputSocket("VDD_MIN");
		registerConditionTrigger(fclkInputSocket);
		registerConditionTrigger(vddMinInputSocket);
		
		AbstractCSI csi = (AbstractCSI) getAllocatalbe();
		csi.addMarginLisner(this);
	}
	@Override
	public void marginChanged(List<MarginValue> margins) {
		this.margins = margins;
		// Re-evaluating here keeps the result in step with margin updates, which arrive apart from
		// the fCLK and VDD_MIN triggers.
		setEffective(calculateEffective());
		
	}
}
