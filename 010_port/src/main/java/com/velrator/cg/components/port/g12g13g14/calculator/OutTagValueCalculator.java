/*
 * Returns the output tag for one pin from its LEVEL2 channel, used as a bit index, and from
 * whether the "Output1" option has "Output1Use" active.
 */
package com.velrator.cg.components.port.g12g13g14.calculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class OutTagValueCalculator extends AbstractTagValueCalculator {
	/**
	 * outputZero holds a zero mask for every bit, and outputOne holds the single-bit hex mask for
	 * bits 0 to 7.
	 */
	private final String[] outputZero = new String[] { "00", "00", "00", "00", "00", "00", "00", "00" };
	private final String[] outputOne = new String[] { "01", "02", "04", "08", "10", "20", "40", "80" };


	private static final String OUTPUT_1 = "_OUTPUT_1";
	private static final String OUTPUT_0 = "_OUTPUT_0";
	private static final String PN = "Pn";

	@Override
	public String getValue() {
		
		IAllocatableOptionSource optionSource = this.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption output1 = optionSource.getOption("Output1");

		String channel2 = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL2);
		// channel2 must parse to 0 to 7 for the array lookup to succeed; e.g. channel "3" gives
		// "_08_Pn3_OUTPUT_1" when active and "_00_Pn3_OUTPUT_0" otherwise.
		int index = Integer.parseInt(channel2);
		if (output1.isActive("Output1Use")) {
			return "_" + outputOne[index] + "_" + PN + channel2 + OUTPUT_1;
		} else {
			return "_" + outputZero[index] + "_" + PN + channel2 + OUTPUT_0;
		}
	}

}
