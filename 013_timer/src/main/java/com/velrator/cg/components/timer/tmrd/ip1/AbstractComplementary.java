/*
 * Configures an editor-generated allocatable for complementary PWM mode. It has a fixed type, id,
 * name and setting id, and its tag-collection and mapping keys end with the level-0 channel.
 * initialize makes it conditional on the "Functions" selection matching its own id.
 * initializeOptionSource parses that channel as an integer and masks every option outside the
 * fixed list from getMaskedOptionOrItem. initializeFunctionTag renames one interrupt binding
 * before it registers each binding it receives.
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

public abstract class AbstractComplementary extends EditorGeneratedAllcatable {

    protected String getSettingId(){
        return "com.velrator.cg.components.rl78.timer.tmrd.ip1.complementary";
    }

    @Override
    public String getType() {
        return "COMPLEMENTARY";
    }

    @Override
    public String getId() {
        return "ComplementaryPWMmode";
    }

    /**
     * For level-0 channel "0" this gives "ComplementaryPWMmode0"; the prefix equals getId, unlike
     * the one getMappingKey uses.
     */
    public String getTagCollectionId(){
        return "ComplementaryPWMmode" + getChannel(ChannelLevel.LEVEL0);
    }

    public String getName(){
        return "Complementary PWM mode";
    }

    /**
     * Channel "0" gives "ComplementaryPWM0", a shorter prefix than getTagCollectionId uses, so the
     * two keys differ for the same channel.
     */
    public String getMappingKey() {
        return "ComplementaryPWM" + getChannel(ChannelLevel.LEVEL0);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // Integer.parseInt throws NumberFormatException if the level-0 channel is not a decimal
        // number, and it does so before any option is touched.
        int channel = Integer.parseInt(this.getChannel(ChannelLevel.LEVEL0));
        List<String> maskedList = getMaskedOptionOrItem(channel);
        // Every option not in the list is masked
        for (Option option : optionSource.getAnyOptions()) {
        	// Example: an option with id "deadTime" is in the list and is skipped, while an id
        	// absent from it is masked. This loop only ever sets masked to true, so an option that
        	// is already masked stays masked.
        	if (maskedList.contains(option.getId())) {
        		continue;
        	}
            option.setMasked(true);
        }
    }

    /**
     * Builds a new list on each call, so a caller may change it freely; initializeOptionSource
     * leaves these ids unmasked. The method is protected so a subclass can return a different list
     * for a channel.
     */
    protected List<String> getMaskedOptionOrItem(int channel) {
    	List<String> subFunctions = new LinkedList<String>();
        subFunctions.add("clockSource");
        subFunctions.add("internalClockSetting");
        subFunctions.add("clockEdge");
        subFunctions.add("count0Operation");
        subFunctions.add("count1Operation");
        subFunctions.add("registerSetting");
        subFunctions.add("PWMperiod");
        subFunctions.add("pwmPeriodUnit");
        subFunctions.add("deadTime");
        subFunctions.add("deadTimeUnit");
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
        subFunctions.add("interruptCompareA1");
        subFunctions.add("interruptCompareB1");
        subFunctions.add("interruptUnderflow1");
        subFunctions.add("INTTRD0Priority");
        subFunctions.add("INTTRD1Priority");
        return subFunctions;
    }

    @Override
	public void initialize(Allocatable parent, Allocator allocator){
		super.initialize(parent,allocator);
		// Ties the allocatable to the "Functions" option having the selection
		// "ComplementaryPWMmode", the same string getId returns.
		ICondition condition = new SelectionCondition("Functions", "ComplementaryPWMmode");
		this.setCondition(condition);
	}
    
    @Override
	protected void initializeFunctionTag(AllocatableTagSource tagSource,FunctionTagBinding binding){
		super.initializeFunctionTag(tagSource, binding);
		// Only a binding with id "r_tmr_rdplus_interrupt" gets the rd1 key, value and mapping key;
		// every other binding keeps what super.initializeFunctionTag left on it.
		if(binding.getId().equals("r_tmr_rdplus_interrupt")) {
			binding.setKey("r_tmr_rd1_interrupt");
			binding.setValue("r_tmr_rd1_interrupt");
			binding.setMappingKey("TAU/r_cg_timer_user.c/TMRD1/r_tmr_rd1_interrupt");
		}
		// Every binding is added, whether rewritten or not, and only after the rewrite, so the tag
		// source receives the rd1 names.
		tagSource.addBinding(binding);
    }
}
