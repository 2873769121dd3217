/*
 * Produces the N-channel open-drain tag text for one port bit, or null when it doesn't apply.
 */
package com.velrator.cg.components.port.g12g13g14.condition;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.port.g12g13g14.G12G13G14PortItem;
import com.velrator.cg.components.port.ip1.PortPin;

public class NchTagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * Indexed by the LEVEL2 channel as a number; for example, index 3 gives "08". A channel above
	 * 7 is out of range.
	 */
	String[] nchon = {"01","02","04","08","10","20","40","80"};

	public String getValue() {

		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		Allocatable port = optionSource.getAllocatable();
		G12G13G14PortItem portitem = (G12G13G14PortItem) port;

		PortPin pin = portitem.getPinInfo();
		if(pin.getNchOpenDrain().equals("true")){

			String n2 = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL2);

			IOption nch = optionSource.getOption("Nch");
			boolean nchuse = nch.isActive("NchUse");
			IOption usestatus = optionSource.getOption("UseStatus");
			boolean in = usestatus.isActive("In");
			// parseInt runs before the output check, so a LEVEL2 channel that isn't decimal throws
			// NumberFormatException even in cases that would return null.
			int n2int = Integer.parseInt(n2);

			// Same as nchuse && !in: text is built only when NchUse is active and the pin isn't
			// set as input. For example, channel "3" gives "_08_POMn3_NCH_ON".
			if(!(in||!nchuse)){
				return "_" + nchon[n2int] + "_POMn" + n2 + "_NCH_ON";
			}
		}
		return null;
	}
}
