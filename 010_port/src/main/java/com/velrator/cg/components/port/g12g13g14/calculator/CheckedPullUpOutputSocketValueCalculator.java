/*
 * Sets an output socket's value to the comma-joined names of the port items whose "Pullup" option
 * has "PullupUse" active, e.g. "P00,P01", or an empty string when no item qualifies.
 * registerCalculateTriggers registers each item's existing "Pullup" option as a trigger for this
 * calculation.
 */
package com.velrator.cg.components.port.g12g13g14.calculator;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.port.ip1.Port;
import com.velrator.cg.components.port.ip1.PortItem;

import java.util.List;
import java.util.stream.Collectors;

public class CheckedPullUpOutputSocketValueCalculator extends AbstractOutputSocketValueCalculator {

	@Override
	protected void calculateValue() {
		Port port = (Port) getOptions().getAllocatable();
		List<PortItem> puItems = getPullUpCheckedItems(port.getAllPortItems());
		String portItemsStr = puItems.stream()
				.map(Allocatable::getName)
				.collect(Collectors.joining(","));
		setValue(portItemsStr);
	}
	
	public List<PortItem> getPullUpCheckedItems(List<PortItem> items) {
		return items.stream()
		.filter(item -> {
				IAllocatableOptionSource optionSource = item.getAdapter(IAllocatableOptionSource.class);
				IOption puOpt = optionSource.getOption("Pullup");
				// An item with no "Pullup" option counts as not checked and is filtered out.
				if (puOpt != null && puOpt.isActive("PullupUse")) {
					return true;
				}else {
					return false;
				}
			}
		)
		.toList();
	}
	
	@Override
	protected void registerCalculateTriggers() {
		Port port = (Port) getOptions().getAllocatable();
		// Items without a "Pullup" option are skipped, so only items that can be checked register
		// a trigger.
		for(PortItem item:port.getAllPortItems()) {
			IAllocatableOptionSource optionSource = item.getAdapter(IAllocatableOptionSource.class);
			IOption puOpt = optionSource.getOption("Pullup");
			if (puOpt != null) {
				registerCalculateTrigger(puOpt);
			}
		}
	}

}
