/*
 * Builds the PMn mode tag for one pin from its UseStatus option and level-2 channel, or "-1" when
 * no mode applies.
 */
package com.velrator.cg.components.port.l12l13.caculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class PmnTagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * Indexed by the level-2 channel, 0–7; each entry is 1 shifted left by the index, as two hex
	 * digits.
	 */
	private final String[] modeInput = { "01", "02", "04", "08", "10", "20", "40", "80" };
	private final String[] modeOutput = { "00", "00", "00", "00", "00", "00", "00", "00" };
	private final String[] notUse = { "01", "02", "04", "08", "10", "20", "40", "80" };
	/**
	 * The first placeholder takes the table entry and the second takes the channel number.
	 */
	private static final String PMNMODEOUTPUT = "_%s_PMn%s_MODE_OUTPUT";
	private static final String PMNMODEINPUT = "_%s_PMn%s_MODE_INPUT";
	private static final String PMNNOTUSE = "_%s_PMn%s_NOT_USE";
	private static final String RETURNVALUE = "-1";
	
	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optUseStatus =  optionSource.getOption("UseStatus");
		boolean result = true;
		// "-1" is returned unless UseStatus offers both an Out and an In item; the option itself
		// is not null-checked.
		if (optUseStatus.getItem("Out") == null) {
			result = false;
		}
		if (optUseStatus.getItem("In") == null) {
			result = false;
		}
		if (!result) {
			return RETURNVALUE;
		}
		
		// Here the channel comes from the option source's allocatable, not from the tag peers.
		String channel2 = optionSource.getAllocatable().getChannel(ChannelLevel.LEVEL2);
		// Out is tested before In, then Unuse. For channel2 "5" the results are
		// "_00_PMn5_MODE_OUTPUT", "_20_PMn5_MODE_INPUT" and "_20_PMn5_NOT_USE"; no active state
		// gives "-1".
		if (optUseStatus.isActive("Out")) {
			return String.format(PMNMODEOUTPUT, modeOutput[Integer.valueOf(channel2)], channel2);
		} else if (optUseStatus.isActive("In")) {
			return String.format(PMNMODEINPUT, modeInput[Integer.valueOf(channel2)], channel2);
		} else if (optUseStatus.isActive("Unuse")) {
			return String.format(PMNNOTUSE, notUse[Integer.valueOf(channel2)], channel2);
		}
		return RETURNVALUE;
	}

}
