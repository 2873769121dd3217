/*
 * Works out the high-speed internal clock frequency from three options that the constructor looks
 * up once. getValue returns 0 when "highSpeedOcoBtnOpt" does not have "enable" active and the main
 * system clock selection has the id "fmx". Otherwise it returns the selected value of the
 * "highSpeedOcCombOpt" combo. getOptionsNeedListen hands back the same three options so that
 * callers know which changes should trigger a new getValue call.
 */
package com.velrator.cg.components.cgc.system.ip1.socket.utils;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

public class GetHighInternalClockUtil {

	protected IOption mainSysClockSetting = null;
	protected IOption cmbHighInternal = null;
	protected IOption highSpeedOcoBtnOpt = null;

	public GetHighInternalClockUtil(IAllocatableOptionSource optionSource) {
		mainSysClockSetting = optionSource.getOption("mainSysClockSetting");
		cmbHighInternal = optionSource.getOption("highSpeedOcCombOpt");
		highSpeedOcoBtnOpt = optionSource.getOption("highSpeedOcoBtnOpt");
	}

	public List<IOption> getOptionsNeedListen() {
		return Arrays.asList(mainSysClockSetting, cmbHighInternal, highSpeedOcoBtnOpt);
	}

	public Double getValue() {
		double clk = 0;
		IItem item = mainSysClockSetting.getSelection();
		// The "fmx" check only applies while this button option is inactive. With it enabled, the
		// combo value is used whatever the main clock selection is.
		boolean isHighSpeedOcoBtnOpt = highSpeedOcoBtnOpt.isActive("enable");
		if (!isHighSpeedOcoBtnOpt) {
			if (item.getId().equals("fmx")) {
				clk = 0;
				return clk;
			}
		}
		
		clk = cmbHighInternal.getSelection().getValue();
		// 64 MHz and 48 MHz selections are halved
		if (BigDecimal.valueOf(clk).compareTo(BigDecimal.valueOf(64)) == 0
				|| BigDecimal.valueOf(clk).compareTo(BigDecimal.valueOf(48)) == 0) {
			// For example, a selection of 48 returns 24.0 and 64 returns 32.0, while 32 passes
			// through unchanged. Comparing through BigDecimal matches only the exact values 48.0
			// and 64.0.
			clk = clk / 2;
		}
		return clk;
	}
}
