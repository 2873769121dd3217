/*
 * Produces the N-channel open-drain tag value for one port pin, or null. A value is returned only
 * when all three hold: the pin info reports open-drain support, the Nch option is in use, and the
 * In choice of UseStatus is off.
 */
package com.velrator.cg.components.port.l12.caculator;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.port.ip1.PortPin;
import com.velrator.cg.components.port.l12.L12PortItem;

// Nチャネル・オープン・ドレインの設定
public class NchTagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * Bit mask indexed by pin number 0-7. A pin number outside that range throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private final String[] nchon = new String[] { "01", "02", "04", "08",
			"10", "20", "40", "80" };

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		Allocatable portItemAlloc = optionSource.getAllocatable();
		L12PortItem portItem = (L12PortItem) portItemAlloc;
		PortPin pinInfo = portItem.getPinInfo();
		if ("true".equals(pinInfo.getNchOpenDrain())) {
			String channel2 = getTag().getPeers().getAllocatalbe()
					.getChannel(ChannelLevel.LEVEL2);
			IOption nch = optionSource.getOption("Nch");
			boolean isNchChecked = nch.isActive("NchUse");
			IOption useStatus = optionSource.getOption("UseStatus");
			boolean isInChecked = useStatus.isActive("In");
			int index = Integer.parseInt(channel2);
			// For pin 3 with Nch in use and In off, this gives "_08_POMn3_NCH_ON".
			if (!isInChecked && isNchChecked) {
				return "_" + nchon[index] + "_POMn" + channel2 + "_NCH_ON";
			}
		}
		return null;
	}

}
