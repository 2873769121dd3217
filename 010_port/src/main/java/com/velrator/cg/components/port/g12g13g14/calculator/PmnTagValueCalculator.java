/*
 * Returns the port-mode tag for one pin from the selection of its "UseStatus" option. "Out" gives
 * the zero mask with MODE_OUTPUT, "In" gives the bit mask with MODE_INPUT, and "Unuse" gives the
 * bit mask with NOT_USE. Anything else yields "-1".
 */
package com.velrator.cg.components.port.g12g13g14.calculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class PmnTagValueCalculator extends AbstractTagValueCalculator {
	private final String[] modeInput = new String[] { "01", "02", "04", "08", "10", "20", "40", "80" };
	private final String[] modeOutput = new String[] { "00", "00", "00", "00", "00", "00", "00", "00" };
	private final String[] notUse = new String[] { "01", "02", "04", "08", "10", "20", "40", "80" };

	private static final String PMNMODEOUTPUT = "_%s_PMn%s_MODE_OUTPUT";
	private static final String PMNMODEINPUT = "_%s_PMn%s_MODE_INPUT";
	private static final String PMNNOTUSE = "_%s_PMn%s_NOT_USE";

	/**
	 * "-1" is the result whenever no mode tag applies.
	 */
	private static final String RETURNVALUE = "-1";

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = this.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optUseStatus = optionSource.getOption("UseStatus");
		boolean result = true;

		// If the option lacks either an "Out" item or an "In" item, "-1" is returned before the
		// selection is read at all.
		if (optUseStatus.getItem("Out") == null) {
			result = false;
		}
		if (optUseStatus.getItem("In") == null) {
			result = false;
		}
		if (!result) {
			return RETURNVALUE;
		}
		String channel2 = optionSource.getAllocatable().getChannel(ChannelLevel.LEVEL2);
		// For channel "2": "Out" gives "_00_PMn2_MODE_OUTPUT", "In" gives "_04_PMn2_MODE_INPUT",
		// and "Unuse" gives "_04_PMn2_NOT_USE".
		if (optUseStatus.getSelection().getId().equals("Out")) {
			return String.format(PMNMODEOUTPUT, modeOutput[Integer.valueOf(channel2)], channel2);
		} else if (optUseStatus.getSelection().getId().equals("In")) {
			return String.format(PMNMODEINPUT, modeInput[Integer.valueOf(channel2)], channel2);
		} else if (optUseStatus.getSelection().getId().equals("Unuse")) {
			return String.format(PMNNOTUSE, notUse[Integer.valueOf(channel2)], channel2);
		} else {
			return RETURNVALUE;

		}
	}

}
