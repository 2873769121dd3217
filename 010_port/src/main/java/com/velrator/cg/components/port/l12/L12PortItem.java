/*
 * Port item for this device family that supplies its setting and binding ids, composite and
 * problem checker, and turns off the output max current setting. The pin whose level-1 and level-2
 * channel strings join to "40" is handled apart. Its Pullup option starts as PullupUse, and the
 * in-use calculator lists PullupUse as its unused Pullup value, where every other pin lists
 * PullupUnuse. Both places apply the same "40" test, so a change to one should be matched in the
 * other.
 */
package com.velrator.cg.components.port.l12;

import com.velrator.cg.components.codegenerator.allocatable.AbstractAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.port.ip1.PortItem;
import com.velrator.cg.components.port.ip1.PortPin;
import com.velrator.cg.components.port.ip1.ui.PortItemCompositeSource;

/**
 * L12 port item basic class 
 * 
 */
public class L12PortItem extends PortItem {
	/**
	 * Compared with the two channel strings joined, e.g. channel "4" and sub-channel "0" give
	 * "40".
	 */
	private static final String P40 = "40";
	
	@Override
	protected String getSettingId() {
		return L12Constants.L12PORTITEM; 
	}

	protected String getBindingId() {
		return L12Constants.PORTITEML12_BINDINGID; 
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new PortItemCompositeSource(this);
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The base setup runs first and the Pullup option is adjusted only afterwards.
		super.initializeOptionSource(optionSource);
		
		// P40 uses the pull-up resistor by default
		String n1=optionSource.getAllocatable().getChannel(ChannelLevel.LEVEL1);
		String n2=optionSource.getAllocatable().getChannel(ChannelLevel.LEVEL2);
		if (P40.equals(n1+n2)) {
			Option pullUpOpt=optionSource.getOption("Pullup");
			// Both the default and the current selection are set, so the pin starts as PullupUse
			// and a return to the default keeps it.
			pullUpOpt.setDefaultSelection("PullupUse");
			pullUpOpt.setSelection("PullupUse");
		}		
	}
	
	protected static final String REG_PFSEGMN_TAG = "REG_PFSEGmn";
	
	@Override
	protected boolean hasOutputMaxCurrentSetting() {
		return false;
	}
	
	@Override
	public void setPinInfo(PortPin pininfo) {
		// Stores the pin directly in the inherited pininfor field.
		this.pininfor = pininfo;
	}
	
	protected IAllocatableInuseCalculator initializeInuseCalculator() {
		return new AbstractAllocatableInuseCalculator(this) {

			@Override
			public boolean calculate() {
				return super.calculate();
			}
						
			// Lists, per option, the selection counted as unused. For the "40" pin the Pullup
			// entry is PullupUse, matching the default set in initializeOptionSource. TTLbuffer
			// and Nch are listed the same way for every pin.
			protected void addUnuedItems() {
				addUnuseItem("UseStatus", 
						"Unuse");
				
				String n1=getAllocatable().getChannel(ChannelLevel.LEVEL1);
				String n2=getAllocatable().getChannel(ChannelLevel.LEVEL2);
				if (P40.equals(n1+n2)) {
					addUnuseItem("Pullup", "PullupUse");
					addUnuseItem("TTLbuffer", "TTLbufferUnuse");
					addUnuseItem("Nch", "NchUnuse");
				}
				else {
					addUnuseItem("Pullup", "PullupUnuse");
					addUnuseItem("TTLbuffer", "TTLbufferUnuse");
					addUnuseItem("Nch", "NchUnuse");
				}
			}
		};
	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new PORTLCDProblemChecker(this);
	}
}
