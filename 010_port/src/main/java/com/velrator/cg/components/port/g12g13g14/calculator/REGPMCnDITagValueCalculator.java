/*
 * Returns a digital-input PMC tag for one pin when ConditionUtility.isDI reports it as digital
 * input, and null otherwise. The check uses the pin's name, made from "P" and its two channel
 * levels, together with its pin PMC data. A pin with neither "Out" nor "In" active gets the bit
 * mask with "_NOT_USE". A pin in use gets the zero mask with "_DI_ON".
 */
package com.velrator.cg.components.port.g12g13g14.calculator;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.port.g12g13g14.G12G13G14PortItem;
import com.velrator.cg.components.port.g12g13g14.condition.ConditionUtility;
import com.velrator.cg.components.port.ip1.PortPin;

public class REGPMCnDITagValueCalculator extends AbstractTagValueCalculator {

	private final String[] modeOutput = { "00", "00", "00", "00", "00", "00", "00", "00" };
	private final String[] ttlOn = { "01", "02", "04", "08", "10", "20", "40", "80" };

	private static final String PMCN = "PMCn";

	private static final String DI = "_DI";
	private static final String ON = "_ON";
	private static final String NOT_USE = "_NOT_USE";

	@Override
	public String getValue() {

		String channel1 = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL1);
		String channel2 = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL2);

		IAllocatableOptionSource optionSource = this.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		Allocatable portItemAlloc = optionSource.getAllocatable();

		// The cast requires the option source's allocatable to be a G12G13G14PortItem, or it
		// throws ClassCastException.
		G12G13G14PortItem portItem = (G12G13G14PortItem) portItemAlloc;
		PortPin pinInfo = portItem.getPinInfo();

		// The pin name joins both channels, so channels "2" and "3" give "P23".
		boolean isDi = ConditionUtility.isDI(portItemAlloc.getProject(), "P" + channel1 + channel2, pinInfo.getPMC());
		IOption useStatus = optionSource.getOption("UseStatus");
		boolean isOutChecked = useStatus.isActive("Out");
		boolean isInChecked = useStatus.isActive("In");

		// channel2 must parse to 0 to 7 to index both mask tables.
		int index = Integer.parseInt(channel2);
		// For channel2 "3": an unused pin gives "_08_PMCn3_NOT_USE" and a used pin gives
		// "_00_PMCn3_DI_ON".
		if (isDi) {
			if (!isOutChecked && !isInChecked) {
				return "_" + ttlOn[index] + "_" + PMCN + index + NOT_USE;
			} else {
				return "_" + modeOutput[index] + "_" + PMCN + channel2 + DI + ON;
			}
		} else {
			return null;
		}
	}

}
