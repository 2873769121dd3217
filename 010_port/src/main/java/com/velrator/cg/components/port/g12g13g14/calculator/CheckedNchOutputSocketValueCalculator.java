/*
 * Builds a comma-separated output socket value from a port's items. Each item whose "Nch" option
 * has "NchUse" active is tagged "_1", and each whose "Nch" option has "NchUnuse" active is tagged
 * "_0". calculateValue reads the port from the options, splits its items with the two filter
 * methods and sets the joined string. registerCalculateTriggers registers each item's "Nch" option
 * as a calculation trigger. Items without that option fall into neither group.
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

public class CheckedNchOutputSocketValueCalculator extends AbstractOutputSocketValueCalculator {

	@Override
	protected void calculateValue() {
		Port port = (Port) getOptions().getAllocatable();
		List<PortItem> nchItems = getNchCheckedItems(port.getAllPortItems());
		List<PortItem> nonchItems = getNoNchCheckedItems(port.getAllPortItems());
		String portstr = "";
		// Joining with "_1," places the suffix only between names, so the last name gets its "_1"
		// on the next step; e.g. items A and B give "A_1,B" and then "A_1,B_1".
		String portItemsStr = nchItems.stream()
				.map(Allocatable::getName)
				.collect(Collectors.joining("_1,"));
		String portnoItemsStr = nonchItems.stream()
				.map(Allocatable::getName)
				.collect(Collectors.joining("_0,"));
		if(!"".equals(portItemsStr)) {
			portstr += portItemsStr + "_1";
		}
		// The separating comma is added only when both groups are non-empty, so A checked and C
		// unchecked give "A_1,C_0", while a port with no tagged items gives "".
		if(!"".equals(portItemsStr)&&!"".equals(portnoItemsStr)) {
			portstr +=",";
		}
		if(!"".equals(portnoItemsStr)) {	
			portstr += portnoItemsStr + "_0";
		}
		setValue(portstr);
	}
	
	public List<PortItem> getNchCheckedItems(List<PortItem> items) {
		return items.stream()
		.filter(item -> {
				IAllocatableOptionSource optionSource = item.getAdapter(IAllocatableOptionSource.class);
				// An item with no "Nch" option is left out of both lists rather than counted as
				// unchecked.
				IOption nchOpt = optionSource.getOption("Nch");
				if (nchOpt != null && nchOpt.isActive("NchUse")) {
					return true;
				}else {
					return false;
				}
			}
		)
		.toList();
	}
	
	public List<PortItem> getNoNchCheckedItems(List<PortItem> items) {
		return items.stream()
		.filter(item -> {
				IAllocatableOptionSource optionSource = item.getAdapter(IAllocatableOptionSource.class);
				IOption nchOpt = optionSource.getOption("Nch");
				if (nchOpt != null && nchOpt.isActive("NchUnuse")) {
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
		// Items lacking an "Nch" option register nothing, so no trigger for them can cause a
		// recalculation here.
		for(PortItem item:port.getAllPortItems()) {
			IAllocatableOptionSource optionSource = item.getAdapter(IAllocatableOptionSource.class);
			IOption nchOpt = optionSource.getOption("Nch");
			if (nchOpt != null) {
				registerCalculateTrigger(nchOpt);
			}
		}
	}

}
