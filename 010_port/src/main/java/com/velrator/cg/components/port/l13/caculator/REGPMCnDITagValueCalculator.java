/*
 * Builds the PMCn define name for one pin from its UseStatus option and its pin info. When the PMC
 * flag is "true" and neither In nor Out is active, the name carries the bit's mask and "_NOT_USE".
 * With In or Out active, it carries "00" and "_DI_ON". A pin with any other PMC flag gets null.
 */
package com.velrator.cg.components.port.l13.caculator;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.port.ip1.PortPin;
import com.velrator.cg.components.port.l13.L13PortItem;

public class REGPMCnDITagValueCalculator extends AbstractTagValueCalculator {
	
	private final String[] modeOutput = { "00", "00", "00", "00", "00", "00", "00", "00"};
	private final String[] ttlOn = { "01", "02", "04", "08", "10", "20", "40", "80"};
	
	private static final String PMCN = "PMCn";
	private static final String DI = "_DI";
	private static final String ON = "_ON";
	private static final String NOT_USE = "_NOT_USE";
	
	@Override
	public String getValue() {
		String n2 = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL2);
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption useStatus = optionSource.getOption("UseStatus");
		boolean isOutChecked = useStatus.isActive("Out");
		boolean isInChecked = useStatus.isActive("In");
		
		// n2 must parse to 0 to 7, since it indexes the eight-entry tables; bit 3 gives
		// "_08_PMCn3_NOT_USE" or "_00_PMCn3_DI_ON".
		int index = Integer.parseInt(n2);
		
		Allocatable portItemAlloc = optionSource.getAllocatable();
		// The option source's allocatable must be an L13PortItem, or this cast throws.
		L13PortItem portItem = (L13PortItem) portItemAlloc;
		PortPin pinInfo = portItem.getPinInfo();
		
		if("true".equals(pinInfo.getPMC())) {
			if ((!isOutChecked) && (!isInChecked)) {
				return "_" + ttlOn[index] + "_" + PMCN + index + NOT_USE;
			} else {
				return "_" + modeOutput[index] + "_" + PMCN + n2 + DI + ON;
			} 
		} else {
			return null;
		}  
			
	}
}
