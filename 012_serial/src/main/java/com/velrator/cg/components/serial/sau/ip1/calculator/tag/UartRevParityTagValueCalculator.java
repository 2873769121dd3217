/*
 * Maps the receive parity setting of the allocated UART to a parity macro name for generated code,
 * reading the "parity_R" option and testing even, odd, zero and none in turn; the first active
 * choice decides.
 */
package com.velrator.cg.components.serial.sau.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * @ingroup UART module
 */
public class UartRevParityTagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * define const value.
	 */
	private static final String SAU_PARITY_EVEN = "_0200_SAU_PARITY_EVEN";

	/**
	 * define const value.
	 */
	private static final String SAU_PARITY_ODD = "_0300_SAU_PARITY_ODD";

	/**
	 * define const value.
	 */
	private static final String SAU_PARITY_ZERO = "_0100_SAU_PARITY_ZERO";

	/**
	 * define const value.
	 */
	private static final String SAU_PARITY_NONE = "_0000_SAU_PARITY_NONE";

	/**
	 * According to setting value to get corresponding macro defination.
	 */
	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = this.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption option = optionSource.getOption("parity_R");

		// The order of tests only matters if more than one choice were active, in which case the
		// earlier one in this chain is returned.
		if (option.isActive("parityEven_R")) {
			return SAU_PARITY_EVEN;
		} else if (option.isActive("parityOdd_R")) {
			return SAU_PARITY_ODD;
		} else if (option.isActive("rdoParityZero_R")) {
			return SAU_PARITY_ZERO;
		} else if (option.isActive("rdoParityNone_R")) {
			return SAU_PARITY_NONE;
		}

		// An empty string results when none of the four parity choices is active.
		return "";
	}
}
