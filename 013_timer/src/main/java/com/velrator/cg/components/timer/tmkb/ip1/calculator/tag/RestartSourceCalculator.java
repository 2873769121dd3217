/*
 * Maps the "restartSourceSelect" selection to a restart-trigger constant name. This is the same
 * option ELSELRnValueMode2Calculator reads, but it gives names with a four-digit prefix.
 */
package com.velrator.cg.components.timer.tmkb.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class RestartSourceCalculator extends AbstractTagValueCalculator {

	public RestartSourceCalculator() {
	}

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption option = optionSource.getOption("restartSourceSelect");

		switch (option.getSelection().getId()) {
		case "sourceNotUse":
			return "_0000_KB20_RESTART_TRIGGER_DIS";
		case "sourceSelect0":
			return "_0001_KB20_RESTART_TRIGGER_SRC0";
		case "sourceSelect1":
			return "_0002_KB20_RESTART_TRIGGER_SRC1";
		case "sourceSelect2":
			return "_0003_KB20_RESTART_TRIGGER_SRC2";
		}
		// An unmatched id returns the "disabled" name, the same result as "sourceNotUse".
		return "_0000_KB20_RESTART_TRIGGER_DIS";
	}

}
