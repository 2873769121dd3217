package com.velrator.cg.components.timer.tmrd.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.ICondition;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.setting.SelectionCondition;

import java.util.LinkedList;
import java.util.List;

/**
 * Base for PWM3 mode on timer RD; its option ids carry a 0 suffix (for example
 * TRDIOA0InitialLevel), unlike the output compare lists.
 */
public abstract class AbstractPWM3 extends EditorGeneratedAllcatable {

	/**
	 * Utility function to get the identifier of the user interface setting dialog for the {@code PWM3} allocatable item. 
	 * 
	 * @return The identifier of the setting dialog for the {@code PWM3} allocatable item. 
	 */
	protected String getSettingId() {

		return "com.velrator.cg.components.rl78.timer.tmrd.ip1.pwm3";
	}

	/**
	 * @see com.velrator.cg.components.codegenerator.allocatable.Allocatable#getType()
	 */
	@Override
	public String getType() {

		return "PWM3";
	}

	/**
	 * @see com.velrator.cg.components.codegenerator.allocatable.Allocatable#getId()
	 */
	@Override
	public String getId() {

		return "PWM3mode";
	}

	/**
	 * Gets the identifier of the {@link ITagCollection} which this
	 * {@code PWM3} allocatable item represents.
	 * 
	 * @return The identifier of the {@link ITagCollection} which this {@code PWM3}allocatable item represents.
	 * 
	 */
	public String getTagCollectionId() {

		return "PWM3mode" + this.getChannel(ChannelLevel.LEVEL0);
	}

	public String getName() {

		return "PWM3 mode";
	}

	public String getMappingKey() {

		return "PWM3" + this.getChannel(ChannelLevel.LEVEL0);
	}

	/**
	 * Function to initialize the options source of the PWM3.
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Integer.parseInt throws if the LEVEL0 channel is not numeric; the parsed value is only
		// passed to getMaskedOptionOrItem.
		int index = Integer.parseInt(this.getChannel(ChannelLevel.LEVEL0));
		// Options named in this list stay visible and all others are masked, so a new option must
		// be added here to appear in the dialog.
		List<String> maskedList = getMaskedOptionOrItem(index);
		for (Option option : optionSource.getAnyOptions()) {
			if(!maskedList.contains(option.getId())) {				
				option.setMasked(true);			
			}
		}
	}
	
	/**
	 * The same list is returned for every index; an override may vary it per channel.
	 */
	protected List<String> getMaskedOptionOrItem(int index) {
		List<String> subFunctions = new LinkedList<String>();
		subFunctions.add("internalClockSetting");
		subFunctions.add("count0Operation");
		subFunctions.add("pwmPeriod");
		subFunctions.add("pwmPeriodUnit");
		subFunctions.add("pinAPeriod");
		subFunctions.add("pinAPeriodUnit");
		subFunctions.add("pinBPeriod");
		subFunctions.add("pinBPeriodUnit");
		subFunctions.add("pinBWaitTime");
		subFunctions.add("pinBWaitTimeUnit");
		subFunctions.add("TRDIOA0InitialLevel");
		subFunctions.add("TRDIOB0InitialLevel");
		subFunctions.add("ELC0Cutoff");
		subFunctions.add("INTP0Cutoff");
		subFunctions.add("TRDIOA0Cutoff");
		subFunctions.add("TRDIOB0Cutoff");
		subFunctions.add("interruptCompareA0");
		subFunctions.add("interruptCompareB0");
		subFunctions.add("interruptOverflow0");
		subFunctions.add("INTTRD0Priority");
		
		return subFunctions;
	}

	/**
	 * @see com.velrator.cg.components.codegenerator.allocatable.Allocatable#initialize(com.velrator.cg.components.codegenerator.allocatable.Allocatable, com.velrator.cg.components.codegenerator.component.Allocator)
	 */
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// Active only while "Functions" is "PWM3mode", the same string as getId.
		ICondition condition = new SelectionCondition("Functions", "PWM3mode");
		this.setCondition(condition);
	}

}
