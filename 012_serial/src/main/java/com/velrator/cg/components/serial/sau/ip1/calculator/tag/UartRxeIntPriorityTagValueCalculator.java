package com.velrator.cg.components.serial.sau.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * @ingroup UART module
 */
public class UartRxeIntPriorityTagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * define const value.
	 */
	private static final String HIGH = "High";

	/**
	 * define const value.
	 */
	private static final String LEVEL1 = "Level1";

	/**
	 * define const value.
	 */
	private static final String LEVEL2 = "Level2";

	/**
	 * define const value.
	 */
	private static final String LOW = "Low";

	/**
	 * According to setting value to get corresponding macro defination.
	 */
	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = this.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption priority = optionSource.getOption("cmbReceptionErr_R");
		// Same mapping as reception: level0 is High, level3 is Low, and no active level gives an
		// empty string.
		if (priority.isActive("level0")) {
			return HIGH;
		} else if (priority.isActive("level1")) {
			return LEVEL1;
		} else if (priority.isActive("level2")) {
			return LEVEL2;
		} else if (priority.isActive("level3")) {
			return LOW;
		}
		return "";
	}
}
