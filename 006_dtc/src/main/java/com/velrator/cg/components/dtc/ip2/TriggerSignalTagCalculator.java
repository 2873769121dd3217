/*
 * Maps the selected trigger signal to its tag string through the map that the DMA allocatable
 * supplies, and starts from the software-trigger tag.
 */
package com.velrator.cg.components.dtc.ip2;

import static com.velrator.cg.components.dtc.ip2.IP2Constants.OPTION_TRIGGER_SIGNAL;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Map;

public class TriggerSignalTagCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource source = this
				.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption(OPTION_TRIGGER_SIGNAL);
		String resultID = optIntervalValue.getSelection().getId();
		// The default is kept only when the map or the selection id is null.
		String result = "_00_DMA_TRIGGER_SOFTWARE";
		AbstractDMA abstractDAM = (AbstractDMA) this.getTag().getPeers().getAllocatalbe();
		Map<String, String> triggers = abstractDAM.getTriggerSignalTag();
		if (triggers != null && resultID != null) {
			// If the map has no entry for the id, the result becomes null instead of the default.
			result = triggers.get(resultID);
		}
		return result;
	}

}
