/*
 * Makes one CSI baud-rate item effective only while its fixed rate, given as the condition
 * parameter, lies inside the current clock margins of the owning AbstractCSI. The class subscribes
 * to that CSI's margin notifications when triggers are registered, and each notification stores
 * the list and re-evaluates through setEffective.
 */
package com.velrator.cg.components.serial.sau.l13.condition;

import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.serial.sau.ip1.AbstractCSI;
import com.velrator.cg.components.serial.sau.ip1.IClockMarginListener;
import com.velrator.cg.components.serial.sau.ip1.calculator.MarginValue;
import com.velrator.cg.components.serial.sau.ip1.calculator.MarginValueCaclulatorUtility;

import java.util.List;

public class CsiBaudrateItemComplexCondition1 extends AbstractComplexCondition implements IClockMarginListener{
	IAllocatableOptionSource optionSource ;
	private String itemValue;
	private List<MarginValue> margins;
	
	@Override
	protected void parseParameter(String parameter) {
		this.itemValue = parameter ;
	}
	@Override
	protected boolean calculateEffective() {
		// Until the first margin notification the list is null, so the item stays ineffective
		// instead of reaching isInMargins.
		if(margins==null) {
			return false;
		}
		// The parameter is parsed as a double, so a non-numeric value throws NumberFormatException
		// here.
		return MarginValueCaclulatorUtility.isInMargins(Double.valueOf(itemValue), margins);
		
	}
	
	
	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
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
