package com.velrator.cg.components.serial.sau.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * @ingroup UART module
 */
public class UartTxIntPriorityTagValueCalculator extends AbstractTagValueCalculator {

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
		IOption option = optionSource.getOption("cmbTransmit_T");
		// Unlike the reception calculators, this returns null rather than an empty string when no
		// level is active; the checks run from level3 down.
		if(option.isActive("level3")){
			return LOW;
		}else if(option.isActive("level1")){
			return LEVEL1;
		}else if(option.isActive("level2")){
			return LEVEL2;
		}else if(option.isActive("level0")){
			return HIGH;
		}
		return null;

	}
}
