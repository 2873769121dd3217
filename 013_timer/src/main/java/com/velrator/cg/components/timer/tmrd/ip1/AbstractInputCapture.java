/*
 * Configures an editor-generated allocatable for the input capture function. It has a fixed type,
 * id, name and setting id, and its tag-collection and mapping keys end with the level-0 channel.
 * initialize makes it conditional on the "Functions" selection matching its id.
 * initializeOptionSource parses the channel, rewires the conditions of the TRDIOA pin options on
 * channel 1, and then masks every option outside a fixed list. initializePinConflict replaces the
 * given pin conflict binding with a TmrdPinConflictBinding copy.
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
import com.velrator.cg.components.codegenerator.setting.ICondition;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.setting.SelectionCondition;
import com.velrator.cg.components.codegenerator.setting.TrueCondition;

import java.util.LinkedList;
import java.util.List;

public abstract class AbstractInputCapture extends EditorGeneratedAllcatable {
	
    protected String getSettingId(){
        return "com.velrator.cg.components.rl78.timer.tmrd.ip1.inputcapture";
    }

    @Override
    public String getType() {
        return "INPUTCAPTURE";
    }

    @Override
    public String getId() {
        return "Inputcapturefunction";
    }

    /**
     * Channel "1" gives "Inputcapturefunction1", while getMappingKey gives
     * "InputCaptureFunction1"; the prefixes differ in case, so the two keys never match.
     */
    public String getTagCollectionId(){
        return "Inputcapturefunction" + getChannel(ChannelLevel.LEVEL0);
    }

    public String getName(){
        return "Input capture function";
    }

    public String getMappingKey() {
        return "InputCaptureFunction" + getChannel(ChannelLevel.LEVEL0);
    }
    
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // Integer.parseInt throws NumberFormatException if the level-0 channel is not a decimal
        // number.
        int channel = Integer.parseInt(this.getChannel(ChannelLevel.LEVEL0));
        // Channel 1: TRDIOA pin settings depend on the pin being enabled
        if(channel==1){
        	optionSource.getOption("TRDIOAPin").setCondition(new TrueCondition());
        	optionSource.getOption("TRDIOAPinSelect").setCondition(new SelectionCondition("TRDIOAPin", "enable"));
        	optionSource.getOption("DigitalFilterA").setCondition(new SelectionCondition("TRDIOAPin", "enable"));
        	optionSource.getOption("EnInterruptA").setCondition(new SelectionCondition("TRDIOAPin", "enable"));
        }
        // These condition changes run before masking; all four TRDIOA ids are in the kept list, so
        // none of them gets masked.
        List<String> maskedList = getMaskedOptionOrItem(channel);
        // Every option not in the list is masked
        for (Option option : optionSource.getAnyOptions()) {
        	if (maskedList.contains(option.getId())) {
        		continue;
        	}
            option.setMasked(true);
        }
    }

    /**
     * Builds a new list on each call; the method is protected so a subclass can return a
     * channel-specific list.
     */
    protected List<String> getMaskedOptionOrItem(int channel) {
    	List<String> subFunctions = new LinkedList<String>();
        subFunctions.add("clockSource");
        subFunctions.add("internalClockSetting");
        subFunctions.add("clockEdge");
        subFunctions.add("counterClear");
        subFunctions.add("TRDGRCSelect");
        subFunctions.add("TRDGRDSelect");
        subFunctions.add("TRDIOAPin");
        subFunctions.add("TRDIOAPinSelect");
        subFunctions.add("TRDIOBPin");
        subFunctions.add("TRDIOBPinSelect");
        subFunctions.add("TRDIOCPin");
        subFunctions.add("TRDIOCPinSelect");
        subFunctions.add("TRDIODPin");
        subFunctions.add("TRDIODPinSelect");
        subFunctions.add("PinELC");
        subFunctions.add("DigitalFilterA");
        subFunctions.add("DigitalFilterB");
        subFunctions.add("DigitalFilterC");
        subFunctions.add("DigitalFilterD");
        subFunctions.add("SamplingClock");
        subFunctions.add("EnInterruptA");
        subFunctions.add("EnInterruptB");
        subFunctions.add("EnInterruptC");
        subFunctions.add("EnInterruptD");
        subFunctions.add("EnInterruptOverflow");
        subFunctions.add("Priority");
        return subFunctions;
    }

    @Override
	public void initialize(Allocatable parent, Allocator allocator){
		super.initialize(parent,allocator);
		// The allocatable applies only when the "Functions" option has the selection
		// "Inputcapturefunction", which equals getId.
		ICondition condition = new SelectionCondition("Functions", "Inputcapturefunction");
		this.setCondition(condition);
	}
    
	protected void initializePinConflict(AllocatableConflictSource conflictSource,IPinConflictBinding pinConflictBinding){
		// The cast throws ClassCastException if the binding is any other IPinConflictBinding
		// implementation.
		PinConflictBinding pinConflictBindingTmp = (PinConflictBinding)pinConflictBinding;
		// Copies the id, string options and pin binding ids into a TmrdPinConflictBinding; only
		// this copy is added to the conflict source, never the binding passed in.
		TmrdPinConflictBinding pinConflict = new TmrdPinConflictBinding(pinConflictBindingTmp.getId(),pinConflictBindingTmp.getStrOptions(),pinConflictBindingTmp.getPinBindingIds());
		conflictSource.addPinConflictBinding(pinConflict);
	}
}
