/*
 * Maps the "restartSourceSelect" selection to a restart-source constant name.
 * RestartSourceCalculator reads the same option but returns names from a different constant
 * family.
 */
package com.velrator.cg.components.timer.tmkb.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class ELSELRnValueMode2Calculator extends AbstractTagValueCalculator {

	public ELSELRnValueMode2Calculator() {
	}

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption option = optionSource.getOption("restartSourceSelect");

		switch (option.getSelection().getId()) {
		case "sourceNotUse":
			return "_00_KB20_RESTART_SRC_NONE";
		case "sourceSelect0":
			return "_01_KB20_RESTART_SRC_0";
		case "sourceSelect1":
			return "_02_KB20_RESTART_SRC_1";
		case "sourceSelect2":
			return "_03_KB20_RESTART_SRC_2";
		}
		// An unmatched id returns the same name as "sourceNotUse", so no restart source is
		// emitted.
		return "_00_KB20_RESTART_SRC_NONE";
	}

}
