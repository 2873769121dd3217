/*
 * Describes the TMRD mode with up to three PWM outputs as an allocatable settings item. Constant
 * strings give its type, id, display name and dialog id, and the LEVEL0 channel number is appended
 * for per-channel keys. initialize makes the item depend on the Functions selection.
 * initializeOptionSource masks every option whose id is not on the fixed list from
 * getMaskedOptionOrItem.
 */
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

public abstract class AbstractPWM3Outputs extends EditorGeneratedAllcatable {

	/**
	 * Utility function to get the identifier of the user interface setting dialog for the {@code PWM3Outputs} allocatable item. 
	 * 
	 * @return The identifier of the setting dialog for the {@code PWM3Outputs} allocatable item. 
	 */
	protected String getSettingId() {

		return "com.velrator.cg.components.rl78.timer.tmrd.ip1.pwm3outputs";
	}

	/**
	 * @see com.velrator.cg.components.codegenerator.allocatable.Allocatable#getType()
	 */
	@Override
	public String getType() {

		return "PWM3OUTPUTS";
	}

	/**
	 * @see com.velrator.cg.components.codegenerator.allocatable.Allocatable#getId()
	 */
	@Override
	public String getId() {

		return "PWM3outputs";
	}

	/**
	 * Gets the identifier of the {@link ITagCollection} which this
	 * {@code PWM3Outputs} allocatable item represents.
	 * 
	 * @return The identifier of the {@link ITagCollection} which this {@code PWM3Outputs}allocatable item represents.
	 * 
	 */
	public String getTagCollectionId() {

		// For channel "1" this yields "PWM3outputs1", while getMappingKey yields "PWM3Output1", so
		// the two keys differ in both casing and plural.
		return "PWM3outputs" + this.getChannel(ChannelLevel.LEVEL0);
	}

	public String getName() {

		return "PWM mode(up to 3 PWM outputs)";
	}

	public String getMappingKey() {

		return "PWM3Output" + this.getChannel(ChannelLevel.LEVEL0);
	}

	/**
	 * Function to initialize the options source of the PWM3Outputs.
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The channel string must be a decimal integer; otherwise Integer.parseInt throws
		// NumberFormatException and no option is masked.
		int index = Integer.parseInt(this.getChannel(ChannelLevel.LEVEL0));
		List<String> maskedList = getMaskedOptionOrItem(index);
		for (Option option : optionSource.getAnyOptions()) {
			// The list holds the options to keep visible: each option whose id is not in it is
			// masked, and an option listed here is left unchanged by this loop.
			if(!maskedList.contains(option.getId())) {				
				option.setMasked(true);			
			}
		}
	}
	
	/**
	 * Returns a newly built list of 31 option ids on each call, covering the clock, period, TRDIOB
	 * to TRDIOD output, cutoff and interrupt options.
	 */
	protected List<String> getMaskedOptionOrItem(int index) {
		List<String> subFunctions = new LinkedList<String>();
		subFunctions.add("clockSource");
		subFunctions.add("internalClockSetting");
		subFunctions.add("clockEdge");
		subFunctions.add("count0Operation");
		subFunctions.add("TRDGRCSelect");
		subFunctions.add("TRDGRDSelect");
		subFunctions.add("PWMperiod");
		subFunctions.add("PWMperiodUnit");
		subFunctions.add("TRDIOBOutput");
		subFunctions.add("TRDIOBDuty");
		subFunctions.add("TRDIOCOutput");
		subFunctions.add("TRDIOCDuty");
		subFunctions.add("TRDIODOutput");
		subFunctions.add("TRDIODDuty");
		subFunctions.add("TRDIOBInitialLevel");
		subFunctions.add("TRDIOBActiveLevel");
		subFunctions.add("TRDIOCInitialLevel");
		subFunctions.add("TRDIOCActiveLevel");
		subFunctions.add("TRDIODInitialLevel");
		subFunctions.add("TRDIODActiveLevel");
		subFunctions.add("INTP0Cutoff");
		subFunctions.add("ELC0Cutoff");
		subFunctions.add("TRDIOBCutoff");
		subFunctions.add("TRDIOCCutoff");
		subFunctions.add("TRDIODCutoff");
		subFunctions.add("interruptCompareA");
		subFunctions.add("interruptCompareB");
		subFunctions.add("interruptCompareC");
		subFunctions.add("interruptCompareD");
		subFunctions.add("interruptOverflow");	
		subFunctions.add("INTTRDPriority");		
		
		return subFunctions;
	}

	/**
	 * @see com.velrator.cg.components.codegenerator.allocatable.Allocatable#initialize(com.velrator.cg.components.codegenerator.allocatable.Allocatable, com.velrator.cg.components.codegenerator.component.Allocator)
	 */
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// The value "PWM3outputs" matches what getId returns, and it is applied after
		// super.initialize has run.
		ICondition condition = new SelectionCondition("Functions", "PWM3outputs");
		this.setCondition(condition);
	}

}
