/*
 * Builds the shared base for the RTC allocatable: its default setting id, a composite from
 * RTCCompositeSource, the platform pin count and an in-use calculator. initializeOptions stores
 * the pin count from the project's platform before handing off to the superclass.
 */
package com.velrator.cg.components.rtc.ip1;

import com.velrator.cg.components.codegenerator.allocatable.AbstractAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.rtc.ip1.ui.RTCCompositeSource;
import com.velrator.cg.core.service.platform.PlatformUtility;

public abstract class AbstractRTC extends EditorGeneratedAllcatable {

	protected String getSettingId() {
		return RTCConstants.IP1_SETTING_DEFAULT;
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RTCCompositeSource(this);
	}
	
	/**
	 * Holds the int default of zero until initializeOptions has run.
	 */
	protected int pinCount;
	
	@Override
	protected AllocatableOptionSource initializeOptions() {
		pinCount = PlatformUtility.getPlatform(getProject()).getPinCount();
		return super.initializeOptions();
	}
	
	protected IAllocatableInuseCalculator initializeInuseCalculator() {
		return new AbstractAllocatableInuseCalculator(this) {
			@Override
			protected void addUnuedItems() {
				// The operation-setting option at its "unused" button value is the only unused
				// item this calculator registers.
				addUnuseItem(RTCConstants.OPTION_RTC_OPERATION_SETTING,RTCConstants.BUTTON_UNUSED);
			}
		};
	}
	
	
}
