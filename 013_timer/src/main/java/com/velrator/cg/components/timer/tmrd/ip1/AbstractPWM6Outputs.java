/*
 * Describes the TMRD mode with up to six PWM outputs as an allocatable settings item. Its type,
 * id, display name and dialog id are constants, and per-channel tag collection and mapping keys
 * append the LEVEL0 channel number. initialize makes the item depend on the Functions selection,
 * and initializeOptionSource masks all options missing from the fixed list from
 * getMaskedOptionOrItem. initializeFunctionTag passes each function tag binding to the base class,
 * rewrites the one with id "r_tmr_rdplus_interrupt" to the TMRD1 interrupt names, then adds the
 * binding to the tag source.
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
import com.velrator.cg.components.codegenerator.tag.AllocatableTagSource;
import com.velrator.cg.components.codegenerator.tag.FunctionTagBinding;

import java.util.LinkedList;
import java.util.List;

public abstract class AbstractPWM6Outputs extends EditorGeneratedAllcatable {

	/**
	 * Utility function to get the identifier of the user interface setting dialog for the {@code PWM6Outputs} allocatable item. 
	 * 
	 * @return The identifier of the setting dialog for the {@code PWM6Outputs} allocatable item. 
	 */
	protected String getSettingId() {

		return "com.velrator.cg.components.rl78.timer.tmrd.ip1.pwm6outputs";
	}

	/**
	 * @see com.velrator.cg.components.codegenerator.allocatable.Allocatable#getType()
	 */
	@Override
	public String getType() {

		return "PWM6OUTPUTS";
	}

	/**
	 * @see com.velrator.cg.components.codegenerator.allocatable.Allocatable#getId()
	 */
	@Override
	public String getId() {

		return "PWM6outputs";
	}

	/**
	 * Gets the identifier of the {@link ITagCollection} which this
	 * {@code PWM6Outputs} allocatable item represents.
	 * 
	 * @return The identifier of the {@link ITagCollection} which this {@code PWM6Outputs}allocatable item represents.
	 * 
	 */
	public String getTagCollectionId() {

		// For channel "0" this gives "PWM6outputs0", while getMappingKey gives "PWM6Output0" for
		// the same channel.
		return "PWM6outputs" + this.getChannel(ChannelLevel.LEVEL0);
	}

	public String getName() {

		return "PWM mode(up to 6 PWM outputs)";
	}

	public String getMappingKey() {

		return "PWM6Output" + this.getChannel(ChannelLevel.LEVEL0);
	}

	/**
	 * Function to initialize the options source of the PWM6Outputs.
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// A channel string that is not a decimal integer makes Integer.parseInt throw
		// NumberFormatException before the masking loop runs.
		int index = Integer.parseInt(this.getChannel(ChannelLevel.LEVEL0));
		List<String> maskedList = getMaskedOptionOrItem(index);
		for (Option option : optionSource.getAnyOptions()) {
			// Masking is inverted relative to the list's name: options whose ids appear in the
			// list stay visible, and every other option is masked.
			if(!maskedList.contains(option.getId())) {				
				option.setMasked(true);			
			}
		}
	}
	
	/**
	 * Returns a newly built list of 54 ids, twice the output, level, cutoff and interrupt set with
	 * the 0 and 1 suffixes, plus the shared clock and period options.
	 */
	protected List<String> getMaskedOptionOrItem(int index) {
		List<String> subFunctions = new LinkedList<String>();
		subFunctions.add("clockSource");
		subFunctions.add("internalClockSetting");
		subFunctions.add("clockEdge");
		subFunctions.add("count0Operation");
		subFunctions.add("TRDGRC0Select");
		subFunctions.add("TRDGRD0Select");
		subFunctions.add("TRDGRC1Select");
		subFunctions.add("TRDGRD1Select");
		subFunctions.add("PWMperiod");
		subFunctions.add("PWMperiodUnit");
		subFunctions.add("TRDIOB0Output");
		subFunctions.add("TRDIOB0Duty");
		subFunctions.add("TRDIOC0Output");
		subFunctions.add("TRDIOC0Duty");
		subFunctions.add("TRDIOD0Output");
		subFunctions.add("TRDIOD0Duty");
		subFunctions.add("TRDIOB1Output");
		subFunctions.add("TRDIOB1Duty");
		subFunctions.add("TRDIOC1Output");
		subFunctions.add("TRDIOC1Duty");
		subFunctions.add("TRDIOD1Output");
		subFunctions.add("TRDIOD1Duty");
		subFunctions.add("TRDIOB0InitialLevel");
		subFunctions.add("TRDIOB0ActiveLevel");
		subFunctions.add("TRDIOC0InitialLevel");
		subFunctions.add("TRDIOC0ActiveLevel");
		subFunctions.add("TRDIOD0InitialLevel");
		subFunctions.add("TRDIOD0ActiveLevel");
		subFunctions.add("TRDIOB1InitialLevel");
		subFunctions.add("TRDIOB1ActiveLevel");
		subFunctions.add("TRDIOC1InitialLevel");
		subFunctions.add("TRDIOC1ActiveLevel");
		subFunctions.add("TRDIOD1InitialLevel");
		subFunctions.add("TRDIOD1ActiveLevel");
		subFunctions.add("ELC0Cutoff");
		subFunctions.add("INTP0Cutoff");
		subFunctions.add("TRDIOB0Cutoff");
		subFunctions.add("TRDIOC0Cutoff");
		subFunctions.add("TRDIOD0Cutoff");
		subFunctions.add("TRDIOB1Cutoff");
		subFunctions.add("TRDIOC1Cutoff");
		subFunctions.add("TRDIOD1Cutoff");
		subFunctions.add("interruptCompareA0");
		subFunctions.add("interruptCompareB0");
		subFunctions.add("interruptCompareC0");
		subFunctions.add("interruptCompareD0");
		subFunctions.add("interruptOverflow0");	
		subFunctions.add("INTTRD0Priority");		
		subFunctions.add("interruptCompareA1");
		subFunctions.add("interruptCompareB1");
		subFunctions.add("interruptCompareC1");
		subFunctions.add("interruptCompareD1");
		subFunctions.add("interruptOverflow1");	
		subFunctions.add("INTTRD1Priority");	
		
		return subFunctions;
	}

	/**
	 * @see com.velrator.cg.components.codegenerator.allocatable.Allocatable#initialize(com.velrator.cg.components.codegenerator.allocatable.Allocatable, com.velrator.cg.components.codegenerator.component.Allocator)
	 */
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// The selection value "PWM6outputs" equals the string returned by getId; the condition is
		// set after super.initialize returns.
		ICondition condition = new SelectionCondition("Functions", "PWM6outputs");
		this.setCondition(condition);
	}

	
	
	/**
	 * Called with each function tag binding; the binding object passed in is the one changed and
	 * added, and no new binding is created.
	 */
	@Override
	protected void initializeFunctionTag(
			AllocatableTagSource tagSource,
			FunctionTagBinding tmp) {
        // The base class sees the binding with its original id, key and value, because the rewrite
        // below happens only after this call returns.
        super.initializeFunctionTag(tagSource, tmp);

        // redirect the shared TMRD interrupt binding to the TMRD1 interrupt
        if(tmp.getId().equals("r_tmr_rdplus_interrupt")) {
            // Only an exact, case-sensitive id match is rewritten; key and value both become
            // "r_tmr_rd1_interrupt" and the mapping key points at the TMRD1 entry.
            tmp.setKey("r_tmr_rd1_interrupt");
            tmp.setValue("r_tmr_rd1_interrupt");
            tmp.setMappingKey("TAU/r_cg_timer_user.c/TMRD1/r_tmr_rd1_interrupt");
        }
        // Every binding is added, whether rewritten or not, and it is added after the rewrite, so
        // the tag source holds the TMRD1 values.
        tagSource.addBinding(tmp);
    }
}
