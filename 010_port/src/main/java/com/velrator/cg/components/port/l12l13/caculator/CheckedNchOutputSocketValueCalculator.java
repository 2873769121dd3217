/*
 * Computes an output-socket string that marks each item of the allocated Port by its Nch option:
 * "_1" when the option is active as NchUse, "_0" when it is active as NchUnuse. calculateValue
 * builds the string from the two filtered lists. registerCalculateTriggers subscribes to every
 * item's Nch option, so a change to any of them reruns the calculation. Items without an Nch
 * option, or whose option is in neither state, appear nowhere in the result.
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

public class CheckedNchOutputSocketValueCalculator extends AbstractOutputSocketValueCalculator {

	@Override
	protected void calculateValue() {		
		Port port=(Port) getOptions().getAllocatable();
		List<PortItem> nchItems = getNchCheckedItems(port.getAllPortItems());
		List<PortItem> nonchItems = getNoNchCheckedItems(port.getAllPortItems());
		String portstr="";
        // Joining with "_1," puts the suffix after every name but the last, so the last one is
        // added below; for A and B it gives "A_1,B", which then becomes "A_1,B_1".
        String portItemsStr=nchItems.stream().map(Allocatable::getName).collect(Collectors.joining("_1,"));
        String portnoItemsStr=nonchItems.stream().map(Allocatable::getName).collect(Collectors.joining("_0,"));
        if(!"".equals(portItemsStr)) {
        	portstr=portstr+portItemsStr+"_1";
        }
        // The separating comma is added only when both groups exist; with A, B used and C unused
        // the result is "A_1,B_1,C_0", and with no matching items it is "".
        if(!"".equals(portItemsStr)&&!"".equals(portnoItemsStr)) {
        	portstr=portstr+",";
        }
        if(!"".equals(portnoItemsStr)) {
        	portstr=portstr+portnoItemsStr+"_0";
        }
        
		setValue(portstr);
	}

	public List<PortItem> getNchCheckedItems(List<PortItem> items) {
		return items.stream().filter((item -> {
			IAllocatableOptionSource optionSource = item.getAdapter(IAllocatableOptionSource.class);
			IOption nchOpt = optionSource.getOption("Nch");
			// Items may lack an Nch option, so null is checked before asking for the active state.
			if(nchOpt!=null&&nchOpt.isActive("NchUse")) {
				return true;
			}
			return false;
		})).toList();		
	}	
	
	public List<PortItem> getNoNchCheckedItems(List<PortItem> items) {
		return items.stream().filter((item -> {
			IAllocatableOptionSource optionSource = item.getAdapter(IAllocatableOptionSource.class);
			IOption nchOpt = optionSource.getOption("Nch");
			if(nchOpt!=null&&nchOpt.isActive("NchUnuse")) {
				return true;
			}
			return false;
		})).toList();		
	}
	
	@Override
	protected void registerCalculateTriggers() {	
		// The trigger set is fixed when this runs: items or options added to the Port later are
		// not watched.
		Port port=(Port) getOptions().getAllocatable();
		for (PortItem item : port.getAllPortItems()) {
				IAllocatableOptionSource optionSource = item.getAdapter(IAllocatableOptionSource.class);	
				IOption nchOpt = optionSource.getOption("Nch");
				if (nchOpt != null) {
					registerCalculateTrigger(nchOpt);
				}
		}
	}
}
