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
 * Base for reset synchronous PWM mode on timer RD, keyed by the LEVEL0 channel.
 */
public abstract class AbstractResetSyn extends EditorGeneratedAllcatable {

	/**
	 * Utility function to get the identifier of the user interface setting dialog for the {@code ResetSyn} allocatable item. 
	 * 
	 * @return The identifier of the setting dialog for the {@code ResetSyn} allocatable item. 
	 */
	protected String getSettingId() {

		return "com.velrator.cg.components.rl78.timer.tmrd.ip1.resetsyn";
	}

	/**
	 * @see com.velrator.cg.components.codegenerator.allocatable.Allocatable#getType()
	 */
	@Override
	public String getType() {

		return "RESETSYN";
	}

	/**
	 * @see com.velrator.cg.components.codegenerator.allocatable.Allocatable#getId()
	 */
	@Override
	public String getId() {

		return "ResetsynchronousPWMmode";
	}

	/**
	 * Gets the identifier of the {@link ITagCollection} which this
	 * {@code ResetSyn} allocatable item represents.
	 * 
	 * @return The identifier of the {@link ITagCollection} which this {@code ResetSyn}allocatable item represents.
	 * 
	 */
	public String getTagCollectionId() {

		return "ResetsynchronousPWMmode" + this.getChannel(ChannelLevel.LEVEL0);
	}

	public String getName() {

		return "Reset synchronous PWM mode";
	}

	public String getMappingKey() {

		return "ResetSynPWM" + this.getChannel(ChannelLevel.LEVEL0);
	}

	/**
	 * Function to initialize the options source of the ResetSyn.
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Integer.parseInt throws if the LEVEL0 channel is not a decimal number.
		int index = Integer.parseInt(this.getChannel(ChannelLevel.LEVEL0));
		// Ids in this list stay visible and all other options are masked.
		List<String> maskedList = getMaskedOptionOrItem(index);
		for (Option option : optionSource.getAnyOptions()) {
			if(!maskedList.contains(option.getId())) {				
				option.setMasked(true);			
			}
		}
	}
	
	/**
	 * Three PWM outputs, each with normal and counter cutoff entries; only pwm1 also has a plain
	 * cutoff entry. The index is not used.
	 */
	protected List<String> getMaskedOptionOrItem(int index) {
		List<String> subFunctions = new LinkedList<String>();
		subFunctions.add("clockSource");
		subFunctions.add("internalClockSetting");
		subFunctions.add("clockEdge");
		subFunctions.add("count0Operation");
		subFunctions.add("PWMperiod");
		subFunctions.add("PWMperiodUnit");
		subFunctions.add("pwmOutput1");
		subFunctions.add("pwmOutput2");
		subFunctions.add("pwmOutput3");
		subFunctions.add("initialLevelEnable");
		subFunctions.add("initialLevel");
		subFunctions.add("normalLevel");
		subFunctions.add("counterLevel");
		subFunctions.add("ELC0Cutoff");
		subFunctions.add("INTP0Cutoff");
		subFunctions.add("pwm1Cutoff");
		subFunctions.add("pwm1NormalCutoff");
		subFunctions.add("pwm1CounterCutoff");
		subFunctions.add("pwm2NormalCutoff");
		subFunctions.add("pwm2CounterCutoff");
		subFunctions.add("pwm3NormalCutoff");
		subFunctions.add("pwm3CounterCutoff");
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
		// Active only while "Functions" is "ResetsynchronousPWMmode", the same string as getId.
		ICondition condition = new SelectionCondition("Functions", "ResetsynchronousPWMmode");
		this.setCondition(condition);
	}

}
