/*
 * Picks the ELSELR register name for the restart source from one of two selections. The mode is
 * read from the parent allocatable's "tmkbOption". With "interleavePfc" active, the own
 * allocatable's "restartTriggerSelect1" is used; otherwise "restartRequestSelect" is used. Both
 * selections go through the same id-to-name table.
 */
package com.velrator.cg.components.timer.tmkb.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class ELSELRmCalculator extends AbstractTagValueCalculator {

	public ELSELRmCalculator() {
	}

	
	@Override
	public String getValue() {
		// The mode option lives on the parent allocatable, so a second option source is taken from
		// it.
		IAllocatableOptionSource optionSourceParent = getTag().getPeers().getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption parent = optionSourceParent.getOption("tmkbOption");

		if (parent.isActive("interleavePfc")) {
			IOption option = optionSource.getOption("restartTriggerSelect1");
	
			return getTag(option.getSelection().getId());
		}

		IOption option = optionSource.getOption("restartRequestSelect");

		return getTag(option.getSelection().getId());
	}
	
	/**
	 * "intp0" to "intp7" map to ELSELR00 to ELSELR07, and "detect0" and "detect1" map to ELSELR08
	 * and ELSELR09. Any other id returns ELSELR00, the same name as "intp0".
	 */
	private String getTag(String select){
		switch (select) {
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
