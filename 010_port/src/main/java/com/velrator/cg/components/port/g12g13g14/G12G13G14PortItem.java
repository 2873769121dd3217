/*
 * Single port pin item for RL78G12/G13/G14. It adds the family's binding id and UI to PortItem and
 * turns off the output max-current setting. For pin P40, or P125 on a 20- or 24-pin RL78G12, it
 * makes pull-up the setting both when options are initialized and in the values the in-use
 * calculator treats as unused.
 */
package com.velrator.cg.components.port.g12g13g14;

import com.velrator.cg.components.codegenerator.allocatable.AbstractAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.port.PortUtility;
import com.velrator.cg.components.port.ip1.PortItem;
import com.velrator.cg.components.port.ip1.PortPin;
import com.velrator.cg.components.port.ip1.ui.PortItemCompositeSource;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;

public class G12G13G14PortItem extends PortItem {

	private static final String P40 = "40";
	private static final String P125 = "125";
	private static final String G12 = "RL78G12";

	/**
	 * pinCount is written from the platform in initialize and again in initializeOptionSource.
	 */
	protected int pinCount;
	/**
	 * Read from the platform in initialize.
	 */
	protected int romSize;
	
	@Override
	protected String getBindingId() {
		return G12G13G14Constants.PORTITEM_BINDINGID;
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new PortItemCompositeSource(this);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		
		String group = PortUtility.getGroup(optionSource.getAllocatable());
		String n1 = optionSource.getAllocatable().getChannel(ChannelLevel.LEVEL1);
		String n2 = optionSource.getAllocatable().getChannel(ChannelLevel.LEVEL2);
		pinCount = PortUtility.getPincount(optionSource.getAllocatable());
		// Example: n1 "4" and n2 "0" give "40", which matches on any device; "125" matches only on
		// a 20- or 24-pin RL78G12.
		if (P40.equals(n1+n2) || (G12.equals(group) && P125.equals(n1+n2) && (pinCount == 20 || pinCount == 24) ) ) {
			Option pullUpOpt = optionSource.getOption("Pullup");
			// Both the default and the current selection are set, so the two read PullupUse from
			// the start.
			pullUpOpt.setDefaultSelection("PullupUse");
			pullUpOpt.setSelection("PullupUse");
		}
	}

	/**
	 * Calls super first, then caches the pin count and ROM size of the allocator's project
	 * platform.
	 */
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		IPlatform platform = PlatformUtility.getPlatform(allocator.getProject());
		pinCount = platform.getPinCount();
		romSize = platform.getRomSize();
	}
	
	@Override
	protected boolean hasOutputMaxCurrentSetting() {
		return false;
	}
	
	@Override
	public void setPinInfo(PortPin pininfo) {
		// Stores the pin info directly, with no further processing.
		this.pininfor = pininfo;
	}
	
	@Override
	protected IAllocatableInuseCalculator initializeInuseCalculator() {
		
		// The calculator lists, for each option, the value that counts as unused; calculate just
		// defers to the base class.
		return new AbstractAllocatableInuseCalculator(this) {
			@Override
			public boolean calculate() {
				return super.calculate();
			}
			@Override
			protected void addUnuedItems() {

				addUnuseItem("UseStatus","Unuse");
				String n1 = this.getAllocatable().getChannel(ChannelLevel.LEVEL1);
				String n2 = this.getAllocatable().getChannel(ChannelLevel.LEVEL2);
				
				// Same pin test as in initializeOptionSource, done through G121314Utility. The two
				// branches differ only in the Pullup value.
				if(P40.equals(n1+n2) || G121314Utility.isG12pin2024p125(this.getAllocatable())) {
					addUnuseItem("Pullup","PullupUse");
					addUnuseItem("TTLbuffer","TTLbufferUnuse");
					addUnuseItem("Nch","NchUnuse");
				} else {
					addUnuseItem("Pullup","PullupUnuse");
					addUnuseItem("TTLbuffer","TTLbufferUnuse");
					addUnuseItem("Nch","NchUnuse");
				}
				
			}
		};
	}
}
