/*
 * Maps the receive data-length radio choice of the allocated UART to a macro name for generated
 * code, checking the 7-, 8- and 9-bit choices in that order and returning the first active one.
 */
package com.velrator.cg.components.serial.sau.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * @ingroup UART module
 */
public class UartRevLenTagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * define const value.
	 */
	private static final String LEN9 = "_0005_SAU_LENGTH_9";

	/**
	 * define const value.
	 */
	private static final String LEN8 = "_0007_SAU_LENGTH_8";

	/**
	 * define const value.
	 */
	private static final String LEN7 = "_0006_SAU_LENGTH_7";

	/**
	 * According to setting value to get corresponding macro defination.
	 */
	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = this.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		// The option groups the length radio buttons; exactly which entry is active decides the
		// returned name.
		IOption option = optionSource.getOption("dataLength_R");

		if (option.isActive("rdoData_7_R")) {
			return LEN7;
		} else if (option.isActive("rdoData_8_R")) {
			return LEN8;
		} else if (option.isActive("rdoData_9_R")) {
			return LEN9;
		}
		// No active length choice leaves the tag empty rather than falling back to a default
		// length.
		return "";
	}
}
