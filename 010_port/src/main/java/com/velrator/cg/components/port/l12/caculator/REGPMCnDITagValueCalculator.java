/*
 * Produces the PMC tag value for one port pin from its UseStatus option. A pin whose pin info does
 * not report PMC support yields null. Otherwise a pin with neither In nor Out gets its bit mask
 * and a NOT_USE name, and a pin used either way gets "00" and a DI_ON name.
 */
package com.velrator.cg.components.port.l12.caculator;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.port.ip1.PortPin;
import com.velrator.cg.components.port.l12.L12PortItem;

public class REGPMCnDITagValueCalculator extends AbstractTagValueCalculator {
	/**
	 * Indexed by pin number 0-7, like ttlOn. A pin number outside that range throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private final String[] modeOutput = new String[] { "00", "00", "00", "00",
			"00", "00", "00", "00" };
	private final String[] ttlOn = new String[] { "01", "02", "04", "08",
			"10", "20", "40", "80" };
	private static final String PMCN = "PMCn";
	private static final String DI = "_DI";
	private static final String ON = "_ON";
	private static final String NOT_USE = "_NOT_USE";

	@Override
	public String getValue() {
		final String channel2 = getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.LEVEL2);
		final IAllocatableOptionSource optionSource = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		final IOption useStatus = optionSource.getOption("UseStatus");
		final boolean isOutChecked = useStatus.isActive("Out");
		final boolean isInChecked = useStatus.isActive("In");
		final int index = Integer.parseInt(channel2);
		final Allocatable portItemAlloc = optionSource.getAllocatable();
		final L12PortItem portItem = (L12PortItem) portItemAlloc;
		final PortPin pinInfo = portItem.getPinInfo();
		if ("true".equals(pinInfo.getPMC())) {
			// For pin 2, an unused pin gives "_04_PMCn2_NOT_USE" and a used pin gives
			// "_00_PMCn2_DI_ON".
			if (!isOutChecked && !isInChecked) {
				return "_" + ttlOn[index] + "_" + PMCN + index + NOT_USE;
			} else {

				return "_" + modeOutput[index] + "_" + PMCN + channel2 + "_"
						+ "DI" + ON;

			}
		}
		return null;

	}
}
