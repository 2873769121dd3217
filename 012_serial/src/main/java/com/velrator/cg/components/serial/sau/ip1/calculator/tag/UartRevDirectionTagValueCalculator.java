/*
 * Maps the receive bit-order setting of the allocated UART to a macro name for generated code,
 * reading the "direction_R" option from the allocatable's option source.
 */
package com.velrator.cg.components.serial.sau.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * @ingroup UART module
 */
public class UartRevDirectionTagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * define const value.
	 */
	private static final String MSB = "_0000_SAU_MSB";

	/**
	 * define const value.
	 */
	private static final String LSB = "_0080_SAU_LSB";

	/**
	 * According to setting value to get corresponding macro defination.
	 */
	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = this.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption option = optionSource.getOption("direction_R");

		// LSB is tested first, so it wins if both choices were active; with neither active the tag
		// expands to an empty string.
		if (option.isActive("rdoLSB_R"))
			return LSB;
		else if (option.isActive("rdoMSB_R"))
			return MSB;
		else
			return "";
	}

}
