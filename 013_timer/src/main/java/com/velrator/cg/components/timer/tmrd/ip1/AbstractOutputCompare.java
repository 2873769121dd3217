/*
 * Describes the output compare function of a TMRD timer channel as an allocatable settings item.
 * Fixed strings give its type, id, display name and setting dialog id, and the LEVEL0 channel
 * number is appended to form per-channel tag collection and mapping keys. During setup, initialize
 * ties the item to the Functions selection. initializeOptionSource adds channel-1 conditions for
 * the TRDGRA options and then masks every option missing from getMaskedOptionOrItem's list.
 * initializePinConflict registers a TmrdPinConflictBinding copy of the given pin conflict binding.
 */
package com.velrator.cg.components.timer.tmrd.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.conflict.AllocatableConflictSource;
import com.velrator.cg.components.codegenerator.conflict.IPinConflictBinding;
import com.velrator.cg.components.codegenerator.conflict.PinConflictBinding;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.AndCondition;
import com.velrator.cg.components.codegenerator.setting.ICondition;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.setting.SelectionCondition;
import com.velrator.cg.components.codegenerator.setting.TrueCondition;

import java.util.LinkedList;
import java.util.List;

public abstract class AbstractOutputCompare extends EditorGeneratedAllcatable {

	/**
	 * Utility function to get the identifier of the user interface setting dialog for the {@code OutputCompare} allocatable item. 
	 * 
	 * @return The identifier of the setting dialog for the {@code OutputCompare} allocatable item. 
	 */
	protected String getSettingId() {

		return "com.velrator.cg.components.rl78.timer.tmrd.ip1.outputcompare";
	}

	/**
	 * @see com.velrator.cg.components.codegenerator.allocatable.Allocatable#getType()
	 */
	@Override
	public String getType() {

		return "OUTPUTCOMPARE";
	}

	/**
	 * @see com.velrator.cg.components.codegenerator.allocatable.Allocatable#getId()
	 */
	@Override
	public String getId() {

		return "Outputcomparefunction";
	}

	/**
	 * Gets the identifier of the {@link ITagCollection} which this
	 * {@code OutputCompare} allocatable item represents.
	 * 
	 * @return The identifier of the {@link ITagCollection} which this {@code OutputCompare}allocatable item represents.
	 * 
	 */
	public String getTagCollectionId() {

		// Appends the LEVEL0 channel string, so channel "1" gives "Outputcomparefunction1";
		// getMappingKey uses another prefix and casing, giving "OutPutCompareFunction1" for the
		// same channel.
		return "Outputcomparefunction" + this.getChannel(ChannelLevel.LEVEL0);
	}

	public String getName() {

		return "Output compare function";
	}

	public String getMappingKey() {

		return "OutPutCompareFunction" + this.getChannel(ChannelLevel.LEVEL0);
	}

	/**
	 * Function to initialize the options source of the OutputCompare.
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// A non-numeric channel string makes Integer.parseInt throw NumberFormatException before
		// any option is touched.
		int index = Integer.parseInt(this.getChannel(ChannelLevel.LEVEL0));
		// Only channel 1 gets these conditions: TRDGRACompare is always shown through a
		// TrueCondition, and the other TRDGRA and TRDIOA options depend on its value "enable". For
		// any other channel this block is skipped and their conditions are left as they were.
		if (index == 1) {//Specific for channel "1"
			optionSource.getOption("TRDGRACompare").setCondition(new TrueCondition());
			optionSource.getOption("TRDGRAValue").setCondition(new SelectionCondition("TRDGRACompare", "enable"));
			optionSource.getOption("TRDGRAUnit").setCondition(new SelectionCondition("TRDGRACompare", "enable"));
			optionSource.getOption("TRDIOAPin").setCondition(new SelectionCondition("TRDGRACompare", "enable"));
			// The initial output and compare-match options get an AndCondition over the pairs
			// TRDGRACompare/enable and TRDIOAPin/enable, not the single SelectionCondition used
			// for the value, unit, pin and interrupt options.
			optionSource.getOption("TRDIOAInitialOutput").setCondition(new AndCondition("TRDGRACompare", "enable", "TRDIOAPin", "enable"));
			optionSource.getOption("TRDIOACompareMatch").setCondition(new AndCondition("TRDGRACompare", "enable", "TRDIOAPin", "enable"));
			optionSource.getOption("GRACompareMatchInt").setCondition(new SelectionCondition("TRDGRACompare", "enable"));
		}
		List<String> maskedList = getMaskedOptionOrItem(index);
		for (Option option : optionSource.getAnyOptions()) {
			// The list names the options that stay unmasked: any option whose id is absent from it
			// is masked, so an option id added to the dialog but not to this list ends up hidden.
			if(!maskedList.contains(option.getId())) {				
				option.setMasked(true);			
			}
		}
	}
	
	/**
	 * Builds a new list of 37 option ids on every call, so a caller may change the returned list
	 * without affecting later calls.
	 */
	protected List<String> getMaskedOptionOrItem(int index) {
		List<String> subFunctions = new LinkedList<String>();
		subFunctions.add("clockSource");
		subFunctions.add("internalClockSetting");
		subFunctions.add("clockEdge");
		subFunctions.add("CounterOperation");
		subFunctions.add("CounterClear");
		subFunctions.add("TRDGRCFunction");
		subFunctions.add("TRDGRDFunction");
		subFunctions.add("TRDGRACompare");
		subFunctions.add("TRDGRBCompare");
		subFunctions.add("TRDGRCCompare");
		subFunctions.add("TRDGRDCompare");
		subFunctions.add("TRDGRAValue");
		subFunctions.add("TRDGRBValue");
		subFunctions.add("TRDGRCValue");
		subFunctions.add("TRDGRDValue");
		subFunctions.add("TRDGRAUnit");
		subFunctions.add("TRDGRBUnit");
		subFunctions.add("TRDGRCUnit");
		subFunctions.add("TRDGRDUnit");
		subFunctions.add("TRDIOAPin");
		subFunctions.add("TRDIOBPin");
		subFunctions.add("TRDIOCPin");
		subFunctions.add("TRDIODPin");
		subFunctions.add("TRDIOAInitialOutput");
		subFunctions.add("TRDIOBInitialOutput");
		subFunctions.add("TRDIOCInitialOutput");
		subFunctions.add("TRDIODInitialOutput");
		subFunctions.add("TRDIOACompareMatch");
		subFunctions.add("TRDIOBCompareMatch");
		subFunctions.add("TRDIOCCompareMatch");
		subFunctions.add("TRDIODCompareMatch");
		subFunctions.add("GRACompareMatchInt");
		subFunctions.add("GRBCompareMatchInt");		
		subFunctions.add("GRCCompareMatchInt");	
		subFunctions.add("GRDCompareMatchInt");	
		subFunctions.add("TRDOverflowInt");	
		subFunctions.add("Priority");
		
		return subFunctions;
	}

	/**
	 * @see com.velrator.cg.components.codegenerator.allocatable.Allocatable#initialize(com.velrator.cg.components.codegenerator.allocatable.Allocatable, com.velrator.cg.components.codegenerator.component.Allocator)
	 */
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// The selection value "Outputcomparefunction" equals the string getId returns; it is set
		// only after super.initialize has run with the parent and allocator.
		ICondition condition = new SelectionCondition("Functions", "Outputcomparefunction");
		this.setCondition(condition);
	}
	
	protected void initializePinConflict(AllocatableConflictSource conflictSource, IPinConflictBinding pinConflictBinding) { 
		// The cast requires a PinConflictBinding; any other IPinConflictBinding implementation
		// throws ClassCastException here.
		PinConflictBinding pinConflictBindingTmp = (PinConflictBinding)pinConflictBinding;
		TmrdPinConflictBinding pinConflict = new TmrdPinConflictBinding(pinConflictBindingTmp.getId(), pinConflictBindingTmp.getStrOptions(), pinConflictBindingTmp.getPinBindingIds());
		// Only the copy is added, built from the original's id, option strings and pin binding
		// ids; this method does not add the passed binding itself.
		conflictSource.addPinConflictBinding(pinConflict);

	}

}
