/*
 * Computes an output-socket string that marks every item of the allocated Port by its TTLbuffer
 * option: "_1" when active as TTLbufferUse, "_0" when active as TTLbufferUnuse. calculateValue
 * filters the Port's items twice and joins each group. registerCalculateTriggers watches each
 * item's TTLbuffer option so that the value is recomputed after a change. Items lacking the
 * option, or in neither state, contribute nothing.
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

public class CheckedTTLOutputSocketValueCalculator extends AbstractOutputSocketValueCalculator {

	@Override
	protected void calculateValue() {
		Port port=(Port) getOptions().getAllocatable();
		List<PortItem> ttlItems = getTTLCheckedItems(port.getAllPortItems());
		List<PortItem> nottlItems = getNoTTLCheckedItems(port.getAllPortItems());
		String portstr="";
        // Collectors.joining puts "_1," only between names, so the final name's "_1" is appended
        // afterwards; a single item X gives "X" and then "X_1".
        String portItemsStr=ttlItems.stream().map(Allocatable::getName).collect(Collectors.joining("_1,"));
        String portnoItemsStr=nottlItems.stream().map(Allocatable::getName).collect(Collectors.joining("_0,"));
        if(!"".equals(portItemsStr)) {
        	portstr=portstr+portItemsStr+"_1";
        }
        // The comma between the groups appears only when both are present. For example, X, Y used
        // and Z unused gives "X_1,Y_1,Z_0", and no matching items leaves the value "".
        if(!"".equals(portItemsStr)&&!"".equals(portnoItemsStr)) {
        	portstr=portstr+",";
        }
        if(!"".equals(portnoItemsStr)) {
        	portstr=portstr+portnoItemsStr+"_0";
        }
        
		setValue(portstr);
	}

	public List<PortItem> getTTLCheckedItems(List<PortItem> items) {
		return items.stream().filter((item -> {
			IAllocatableOptionSource optionSource = item.getAdapter(IAllocatableOptionSource.class);
			IOption ttlOpt = optionSource.getOption("TTLbuffer");
			// The null check keeps items without a TTLbuffer option out of both lists.
			if(ttlOpt!=null&&ttlOpt.isActive("TTLbufferUse")) {
				return true;
			}
			return false;
		})).toList();		
	}
	public List<PortItem> getNoTTLCheckedItems(List<PortItem> items) {
		return items.stream().filter((item -> {
			IAllocatableOptionSource optionSource = item.getAdapter(IAllocatableOptionSource.class);
			IOption ttlOpt = optionSource.getOption("TTLbuffer");
			if(ttlOpt!=null&&ttlOpt.isActive("TTLbufferUnuse")) {
				return true;
			}
			return false;
		})).toList();		
	}

	@Override
	protected void registerCalculateTriggers() {
		// Only options that exist when this runs are registered; an item without TTLbuffer is
		// never watched.
		Port port=(Port) getOptions().getAllocatable();
		for (PortItem item : port.getAllPortItems()) {
				IAllocatableOptionSource optionSource = item.getAdapter(IAllocatableOptionSource.class);	
				IOption ttlOpt = optionSource.getOption("TTLbuffer");
				if (ttlOpt != null) {
					registerCalculateTrigger(ttlOpt);
				}
		}
	}
}
