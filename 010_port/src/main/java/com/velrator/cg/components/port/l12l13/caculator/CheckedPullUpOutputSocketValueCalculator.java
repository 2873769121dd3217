/*
 * Computes an output-socket string listing the allocated Port's items by their Pullup option:
 * names active as PullupUse get "_1", names active as PullupUnuse get "_0". The used group comes
 * first, in getAllPortItems order, then the unused group. A trigger is registered on each item's
 * Pullup option, so the value is recalculated whenever any of them changes. Items with no Pullup
 * option, or with neither state active, are left out.
 */
package com.velrator.cg.components.port.l12l13.caculator;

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
		Port port=(Port) getOptions().getAllocatable();
		List<PortItem> pullupItems = getPullUpCheckedItems(port.getAllPortItems());
		List<PortItem> nopullupItems = getNoPullUpCheckedItems(port.getAllPortItems());
		String portstr="";
        // The joining separator adds the suffix only between names, so the last name's suffix is
        // appended below; for P0, P1 this gives "P0_1,P1" and then "P0_1,P1_1".
        String portItemsStr=pullupItems.stream().map(Allocatable::getName).collect(Collectors.joining("_1,"));
        String portnoItemsStr=nopullupItems.stream().map(Allocatable::getName).collect(Collectors.joining("_0,"));
        if(!"".equals(portItemsStr)) {
        	portstr=portstr+portItemsStr+"_1";
        }
        // A comma is inserted only when both groups are non-empty. For example, P0 used and P2
        // unused gives "P0_1,P2_0", and only P2 unused gives "P2_0".
        if(!"".equals(portItemsStr)&&!"".equals(portnoItemsStr)) {
        	portstr=portstr+",";
        }
        if(!"".equals(portnoItemsStr)) {
        	portstr=portstr+portnoItemsStr+"_0";
        }
        
		setValue(portstr);
	}

	public List<PortItem> getPullUpCheckedItems(List<PortItem> items) {
		return items.stream().filter((item -> {
			IAllocatableOptionSource optionSource = item.getAdapter(IAllocatableOptionSource.class);
			IOption pullupOpt = optionSource.getOption("Pullup");
			// The null check skips items that have no Pullup option.
			if(pullupOpt!=null&&pullupOpt.isActive("PullupUse")) {
				return true;
			}
			return false;
		})).toList();		
	}
	public List<PortItem> getNoPullUpCheckedItems(List<PortItem> items) {
		return items.stream().filter((item -> {
			IAllocatableOptionSource optionSource = item.getAdapter(IAllocatableOptionSource.class);
			IOption pullupOpt = optionSource.getOption("Pullup");
			if(pullupOpt!=null&&pullupOpt.isActive("PullupUnuse")) {
				return true;
			}
			return false;
		})).toList();		
	}
	@Override
	protected void registerCalculateTriggers() {
		// Registration walks the same item list as calculateValue, so each item that can affect
		// the value has its Pullup option watched.
		Port port=(Port) getOptions().getAllocatable();
		for (PortItem item : port.getAllPortItems()) {
				IAllocatableOptionSource optionSource = item.getAdapter(IAllocatableOptionSource.class);	
				IOption pullupOpt = optionSource.getOption("Pullup");
				if (pullupOpt != null) {
					registerCalculateTrigger(pullupOpt);
				}
		}
	}
}
