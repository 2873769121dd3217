/*
 * Overrides the inherited CPU clock calculation, choosing the clock from the pair of selections on
 * the main system clock and CPU peripheral options.
 */
package com.velrator.cg.components.cgc.system.l13.socket;

import com.velrator.cg.components.cgc.system.ip1.IP1Constants;
import com.velrator.cg.components.cgc.system.ip1.socket.GetCPUClock;
import com.velrator.cg.components.codegenerator.setting.IItem;

public class L13GetCPUClock extends GetCPUClock {
	@Override
	protected void calculateValue() {

		// Selections that match none of the cases below publish 0.0.
		Double clock = 0.0;
		IItem item = mainSysClockSettingOpt.getSelection();
		String cpuItemId = cpuPeripheralOpt.getSelection().getId();
		if (item.getId().equals("fih") && cpuItemId.equals("fih")) {
			clock = hiUtil.getValue();
		}
		if (item.getId().equals("fmx") && cpuItemId.equals("fmx")) {
			clock = hscUtil.getInput();
			// An out-of-range frequency returns without setValue, so the previous socket value
			// stays.
			if (clock < IP1Constants.HSC_FREQ_TXT_MIN.longValue() || clock > IP1Constants.HSC_FREQ_TXT_MAX.longValue()) {
				return;
			}
		}
		// This case overrides the earlier ones and divides by 1000, so 32768 becomes 32.768.
		if (cpuItemId.equals("cpuPeripheralOpt32768")) {
			clock = scUtil.getValue() / 1000.0;
		}
		setValue(clock);
	}

}
