/*
 * Maps the "trgioaInterrupt" option of the peer allocatable to a TMRG capture/compare A interrupt
 * constant name, which is returned as the tag value. An "Enable" selection yields the enable
 * constant only while the option itself is also enabled.
 */
package com.velrator.cg.components.timer.tmrg.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TrgioaIntCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption int1 = optionSource.getOption("trgioaInterrupt");
		switch (int1.getSelection().getId()) {
		case "Enable":
			if (int1.getEnabled()) {
				return "_01_TMRG_INTERRUPT_CAPCOMA_ENABLE";
			} else {
				return "_00_TMRG_INTERRUPT_CAPCOMA_DISABLE";
			}
		case "Disable":
			return "_00_TMRG_INTERRUPT_CAPCOMA_DISABLE";
		}
		// Reached when the selection id is neither "Enable" nor "Disable".
		return "-1";
	}

}
