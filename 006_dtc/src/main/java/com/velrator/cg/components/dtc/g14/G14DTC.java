/*
 * Sets up the RL78G14 DTC for the framework: its binding id, a settings panel source, a factory
 * for per-channel children and an in-use calculator. The activation source list and the base
 * address ranges both depend on the project's platform. The platform's pin count and chip ID
 * choose the list entries, and its chip ID together with the RAM and flash socket values chooses
 * the address ranges.
 */
package com.velrator.cg.components.dtc.g14;

import com.velrator.cg.components.codegenerator.allocatable.AbstractAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.dtc.g14.entity.BaseAddress;
import com.velrator.cg.components.dtc.g14.entity.G14SourceItems;
import com.velrator.cg.components.dtc.g14.ui.G14DTCCompositeSource;
import com.velrator.cg.components.dtc.ip1.AbstractDTC;
import com.velrator.cg.components.dtc.ip1.entity.Range;
import com.velrator.cg.components.dtc.ip1.entity.SourceListItem;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;

import java.util.List;

public class G14DTC extends AbstractDTC{

	@Override
	protected String getBindingId() {
		return G14Constants.DTC_IP1BINDING_G14; 
	}
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G14DTCCompositeSource(this);
	}
	
	@Override
	protected List<SourceListItem> getSourceList(AllocatableOptionSource optionSource) {

		// The platform comes from the project of the allocatable behind the option source. Pin
		// count and chip ID are then the only inputs to G14SourceItems.
		IPlatform platForm = PlatformUtility.getPlatform(optionSource.getAllocatable().getProject());
		int pin  = platForm.getPinCount();
		String chipID = platForm.getId();
		G14SourceItems sourceList = new G14SourceItems();
		
		return sourceList.getSourceListItem(pin,chipID);
	}
	@Override
	protected IAllocatableInuseCalculator initializeInuseCalculator() {
		// An anonymous calculator that registers the value "Disable" for each of controlData0
		// through controlData23, 24 items in all.
		return new AbstractAllocatableInuseCalculator(this) {

			@Override
			protected void addUnuedItems() {
				addUnuseItem("controlData0", "Disable");
				addUnuseItem("controlData1", "Disable");
				addUnuseItem("controlData2", "Disable");
				addUnuseItem("controlData3", "Disable");
				addUnuseItem("controlData4", "Disable");
				addUnuseItem("controlData5", "Disable");
				addUnuseItem("controlData6", "Disable");
				addUnuseItem("controlData7", "Disable");
				addUnuseItem("controlData8", "Disable");
				addUnuseItem("controlData9", "Disable");
				addUnuseItem("controlData10", "Disable");
				addUnuseItem("controlData11", "Disable");
				addUnuseItem("controlData12", "Disable");
				addUnuseItem("controlData13", "Disable");
				addUnuseItem("controlData14", "Disable");
				addUnuseItem("controlData15", "Disable");
				addUnuseItem("controlData16", "Disable");
				addUnuseItem("controlData17", "Disable");
				addUnuseItem("controlData18", "Disable");
				addUnuseItem("controlData19", "Disable");
				addUnuseItem("controlData20", "Disable");
				addUnuseItem("controlData21", "Disable");
				addUnuseItem("controlData22", "Disable");
				addUnuseItem("controlData23", "Disable");
			}
		};
	}
	@Override
	public Allocatable createFunction(String id) {
		// Each child channel is a G14DTCDn carrying the id the framework passes in.
		return new G14DTCDn(id);
	}
	@Override
	public List<Range> getBase(AllocatableOptionSource optionSource, InputSocket ram,InputSocket flash ) {
		
		IPlatform platForm = PlatformUtility.getPlatform(optionSource.getAllocatable().getProject());
		
	    BaseAddress address = new BaseAddress(platForm.getId());
	    
		// Both socket values are cast to String and parsed as decimal. For example, "4096" gives
		// 4096. A non-numeric text throws NumberFormatException, and a value that is not a String
		// throws ClassCastException.
		int ramValue = Integer.parseInt((String) ram.getValue()); 
		
		int flashValue = Integer.parseInt((String) flash.getValue()); 
		
		// BaseAddress, built from the chip ID, turns the RAM and flash numbers into the list of
		// allowed ranges.
		return address.getAddressRange(ramValue,flashValue);
		
	}
	@Override
	public int getcontrolcount() {
		// A fixed value that does not depend on chip or pin count.
		return 23;
	}

}
