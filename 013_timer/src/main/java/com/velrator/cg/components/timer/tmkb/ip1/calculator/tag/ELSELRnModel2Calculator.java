/*
 * Maps the "restartTriggerSelect" selection of the tag's allocatable to an ELSELR register name.
 * The parent's mode is not consulted.
 */
package com.velrator.cg.components.timer.tmkb.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class ELSELRnModel2Calculator extends AbstractTagValueCalculator {

	public ELSELRnModel2Calculator() {
	}

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption option = optionSource.getOption("restartTriggerSelect");

		// For example, "detect1" gives "ELSELR09" and "intp3" gives "ELSELR03". An unrecognised id
		// gives "ELSELR00", which cannot be told apart from "intp0".
		switch (option.getSelection().getId()) {
		case "intp0":
			return "ELSELR00";
		case "intp1":
			return "ELSELR01";
		case "intp2":
			return "ELSELR02";
		case "intp3":
			return "ELSELR03";
		case "intp4":
			return "ELSELR04";
		case "intp5":
			return "ELSELR05";
		case "intp6":
			return "ELSELR06";
		case "intp7":
			return "ELSELR07";
		case "detect0":
			return "ELSELR08";
		case "detect1":
			return "ELSELR09";
		default:
			return "ELSELR00";			
		}
	}

}
