/*
 * Builds the clock-select tag name for code generation. The "clockSetting" option picks the CK0 or
 * the CK1 naming table. The "opClockSet" option picks the clock id, which comes from the
 * allocatable's auto clock while "auto" is active and from the selected entry's id otherwise. The
 * tag's allocatable is cast to AbstractGenerate, so it must be of that type.
 */
package com.velrator.cg.components.timer.tmkb.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tmkb.ip1.allocatable.AbstractGenerate;

public class ClockSelectedCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {

		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption clk = optionSource.getOption("clockSetting");
		IOption option = optionSource.getOption("opClockSet");
		AbstractGenerate generate = (AbstractGenerate) getTag().getPeers().getAllocatalbe();
		// Any state other than an active "ck0Select" falls through to the CK1 table.
		if (clk.isActive("ck0Select")) {
			return getClockTag0(getSelect(generate, option));
		}
		return getClockTag1(getSelect(generate, option));
	}

	private String getSelect(AbstractGenerate generate, IOption option) {
		if (option.isActive("auto")) {
			return generate.getAutoClock();
		} else {
			return option.getSelection().getId();
		}
	}

	/**
	 * "fhoco" and any unknown id give the same name as "fclk". For example, "fclk8" yields
	 * "_03_KB20_CK0_fCLK8".
	 */
	private String getClockTag0(String clock) {
		switch (clock) {
		case "fclk":
			return "_00_KB20_CK0_fCLK";
		case "fclk2":
			return "_01_KB20_CK0_fCLK2";
		case "fclk4":
			return "_02_KB20_CK0_fCLK4";
		case "fclk8":
			return "_03_KB20_CK0_fCLK8";
		case "fclk16":
			return "_04_KB20_CK0_fCLK16";
		case "fclk32":
			return "_05_KB20_CK0_fCLK32";
		case "fhoco":
			return "_00_KB20_CK0_fCLK";
		default:
			return "_00_KB20_CK0_fCLK";
		}
	}

	/**
	 * This table takes the same ids as the CK0 table, but its prefix digits sit in the other
	 * position: "fclk8" yields "_30_KB20_CK1_fCLK8" where CK0 gives "_03".
	 */
	private String getClockTag1(String clock) {
		switch (clock) {
		case "fclk":
			return "_00_KB20_CK1_fCLK";
		case "fclk2":
			return "_10_KB20_CK1_fCLK2";
		case "fclk4":
			return "_20_KB20_CK1_fCLK4";
		case "fclk8":
			return "_30_KB20_CK1_fCLK8";
		case "fclk16":
			return "_40_KB20_CK1_fCLK16";
		case "fclk32":
			return "_50_KB20_CK1_fCLK32";
		case "fhoco":
			return "_00_KB20_CK1_fCLK";
		default:
			return "_00_KB20_CK1_fCLK";
		}
	}

}
