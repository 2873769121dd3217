/*
 * Marks a fixed CSI baud rate item effective only when its value, given as the condition
 * parameter, passes MarginValueCaclulatorUtility.isInMargins against the margins the CSI last
 * reported. Because it registers as a margin listener on the CSI, each margin update recomputes
 * the result and pushes it through setEffective.
 */
package com.velrator.cg.components.serial.sau.g12g13g14.condition;

import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.serial.sau.ip1.AbstractCSI;
import com.velrator.cg.components.serial.sau.ip1.IClockMarginListener;
import com.velrator.cg.components.serial.sau.ip1.calculator.MarginValue;
import com.velrator.cg.components.serial.sau.ip1.calculator.MarginValueCaclulatorUtility;

import java.util.List;

public class CsiBaudrateItemComplexCondition1 extends AbstractComplexCondition implements IClockMarginListener{
	IAllocatableOptionSource optionSource;
	/**
	 * Parsed with Double.valueOf at evaluation, so it must be decimal text.
	 */
	private String itemValue;
	private List<MarginValue> margins;
	
	@Override
	protected void parseParameter(String parameter) {
		itemValue = parameter;
	}
	
	@Override
	protected boolean calculateEffective() {
		// Before the first marginChanged call there is nothing to compare against, so the item
		// stays not effective.
		if (margins == null) {
			return false;
		}
        if (MarginValueCaclulatorUtility.isInMargins(Double.valueOf(itemValue), margins)) {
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
		AbstractCSI csi = (AbstractCSI) getAllocatalbe();
		csi.addMarginLisner(this);
	}

	@Override
	public void marginChanged(List<MarginValue> margins) {
		this.margins = margins;
		setEffective(calculateEffective());
	}
}
