/*
 * Supplies the default port-mode value for the pin's port on the current device. getValue builds
 * the device name from the platform group and pin count, and fills pmdefault with that device's
 * per-port defaults. It then looks up the first channel level (the port number); a port with no
 * entry returns null.
 */
package com.velrator.cg.components.port.l12.caculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;

import java.util.HashMap;
import java.util.Map;

public class RegPreTagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * Keyed by port number as a string. Between calls on the same instance, entries are only added
	 * or overwritten, never removed.
	 */
	private Map<String, String> pmdefault = new HashMap<String, String>();

	public void putPmDefaultVal(final String mcuname) {

		// On "RL78L12_44pin", port "3" maps to "_F8_". Ports 0, 1, 8-11 and 13 are listed for no
		// device. The 64-pin table has no port 14 entry.
		if (mcuname.equals("RL78L12_32pin")) {

			pmdefault.put("2", "_FC_");
			pmdefault.put("3", "_FE_");
			pmdefault.put("4", "_FE_");

			pmdefault.put("6", "_FC_");
			pmdefault.put("12", "_3F_");
			pmdefault.put("14", "_FE_");
		} else if (mcuname.equals("RL78L12_44pin")) {
			pmdefault.put("2", "_FC_");
			pmdefault.put("3", "_F8_");
			pmdefault.put("4", "_FE_");

			pmdefault.put("6", "_FC_");
			pmdefault.put("12", "_1E_");
			pmdefault.put("14", "_F0_");
		} else if (mcuname.equals("RL78L12_48pin")) {
			pmdefault.put("2", "_FC_");
			pmdefault.put("3", "_F8_");
			pmdefault.put("4", "_FC_");
			pmdefault.put("5", "_FE_");

			pmdefault.put("6", "_FC_");
			pmdefault.put("7", "_FE_");
			pmdefault.put("12", "_1E_");
			pmdefault.put("14", "_E0_");
		} else if (mcuname.equals("RL78L12_52pin")) {
			pmdefault.put("2", "_FC_");
			pmdefault.put("3", "_F8_");
			pmdefault.put("4", "_F8_");
			pmdefault.put("5", "_FC_");

			pmdefault.put("6", "_FC_");
			pmdefault.put("7", "_FC_");
			pmdefault.put("12", "_1E_");
			pmdefault.put("14", "_C0_");
		} else if (mcuname.equals("RL78L12_64pin")) {
			pmdefault.put("2", "_FC_");
			pmdefault.put("3", "_F8_");
			pmdefault.put("4", "_F0_");
			pmdefault.put("5", "_E0_");

			pmdefault.put("6", "_FC_");
			pmdefault.put("7", "_E0_");
			pmdefault.put("12", "_1E_");
		}

	}

	@Override
	public String getValue() {
		final IPlatform plat = PlatformUtility.getPlatform(this.getTag()
				.getPeers().getAllocatalbe().getProject());
		final int pinCount = plat.getPinCount();
		final String group = plat.getGroup();
		putPmDefaultVal(group + "_" + pinCount + "pin");
		// The first channel level is the port number used as the map key, so port 12 on a 48-pin
		// device returns "_1E_".
		final String channel1 = this.getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.LEVEL1);
		return pmdefault.get(channel1);

	}

}
