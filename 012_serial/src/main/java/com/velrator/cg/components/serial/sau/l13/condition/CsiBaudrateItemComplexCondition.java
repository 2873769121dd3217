/*
 * Decides whether one CSI baud-rate list item is offered. It derives a candidate rate from the
 * fCLK input and the last digit of the item parameter, then checks it against a window bounded by
 * fCLK/2 and by the baud table, and against the clock margins. registerConditionTriggers hooks the
 * fCLK and VDD_MIN sockets and subscribes to margin updates from the owning AbstractCSI. Each
 * margin update stores the list and recomputes effectiveness through setEffective.
 */
package com.velrator.cg.components.serial.sau.l13.condition;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.components.serial.sau.ip1.AbstractCSI;
import com.velrator.cg.components.serial.sau.ip1.IClockMarginListener;
import com.velrator.cg.components.serial.sau.ip1.calculator.MarginValue;
import com.velrator.cg.components.serial.sau.ip1.calculator.MarginValueCaclulatorUtility;
import com.velrator.cg.components.serial.sau.l13.L13Constants;

import java.util.List;

public class CsiBaudrateItemComplexCondition extends AbstractComplexCondition implements IClockMarginListener{
	IAllocatableOptionSource optionSource ;
	IInputSocket fclkInputSocket ;
	IInputSocket vddMinInputSocket ;
	private String itemId;
	private List<MarginValue> margins;
	
	@Override
	protected void parseParameter(String parameter) {
		this.itemId = parameter ;
	}
	@Override
	protected boolean calculateEffective() {
		double fclk = (double) fclkInputSocket.getValue();
		// fCLK is scaled by 1,000,000 and halved, so an fCLK of 32 gives an fmax of 16,000,000.
		double fmax = fclk * 1000 * 1000/ 2 ;
		double fmaxF = fmax;
		// The log argument fclk*1e6/2/fmax equals 1 by construction, so n and k depend only on
		// what SAUUtility.log gives for 1; with a base-2 log, n and k are both 0.
		int n = (int) SAUUtility.log(fclk * 1000000/ 2/ fmax, 2);
		int k = (int) (fclk *1000000 / 2/ fmax - Math.pow(2, n));
		// The parameter's last character must be a digit or Integer.valueOf throws. With n and k
		// at 0, itemIndex ends at 3 minus that digit: fCLK 32 with digit 1 gives a divisor of 1+2
		// and tempItem 32e6/3/2, about 5.33e6.
		int itemIndex = k+2-Integer.valueOf(itemId.substring(itemId.length()-1));
		itemIndex = itemIndex + 1;
		double tempItem = (double) (fclk *1000000 / (Math.pow(2, n)+ itemIndex)/2);
		// fmaxF copies fmax so the lambda captures an effectively final value. lastItemVal is the
		// last entry, in list order, not above fmax, or 0 when none qualifies, which removes the
		// lower bound.
		List<Integer> baudListPer = L13Constants.BAUD_LIST_PER_LIST.stream().filter(it -> it <= fmaxF).toList();
		double lastItemVal = 0;
		if(!baudListPer.isEmpty()) {
			lastItemVal = baudListPer.get(baudListPer.size()-1);
		}
		if(tempItem >= lastItemVal && tempItem <= fmax)
		{
			return MarginValueCaclulatorUtility.isInMargins(tempItem, margins);
		}
		return false;
		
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
		csi.addMarginLisner(this);;
		
	}
	/* (non-Javadoc)
	 * @see com.velrator.cg.components.serial.sau.ip1.IClockMarginListener#marginChanged(java.util.List)
	 */
	@Override
	public void marginChanged(List<MarginValue> margins) {
		this.margins=margins;
		setEffective(calculateEffective());
	}
}
