/*
 * Returns the id of the selected item of the allocatable's "priority" option as the tag's text.
 */
package com.velrator.cg.components.rtc.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * This class used to getting the selected id of the alarm priority option.
 */
public class RTCAlarmPriorityCalculator extends AbstractTagValueCalculator {
	public String getValue() {
	  IAllocatableOptionSource optionSource = getTag()
	      .getPeers().getAllocatalbe()
	      .getAdapter(IAllocatableOptionSource.class);
	  IOption optAlmPriority = optionSource.getOption("priority");
	  // Assumes the option exists and has a selection. The item id itself, not its display name,
	  // is emitted.
	  return optAlmPriority.getSelection().getId();
	}
}
