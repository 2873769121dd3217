/*
 * Defines a port-bit allocatable whose pin capabilities, held in a PortPin, decide which tag
 * bindings are kept and which setting options are masked. setPinInfo must supply the PortPin
 * before tag or option initialization runs, because every filter and masking step reads it.
 * initializeTag runs each binding through five remove checks and adds it only when all of them say
 * keep. initializeOptionSource stores the option source and then masks the options the pin cannot
 * support. isInOrOut later reads those stored options, and the identifiers combine the level-1 and
 * level-2 channels.
 */
package com.velrator.cg.components.port.ip1;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.cg.components.codegenerator.pin.AllocatablePinSource;
import com.velrator.cg.components.codegenerator.pin.PinBinding;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AllocatableTagSource;
import com.velrator.cg.components.codegenerator.tag.TagBinding;

public abstract class PortItem extends EditorGeneratedAllcatable {
    /**
     * Capability value in PortPin that marks a feature as absent; the tag filters compare it
     * ignoring case, and option masking compares it exactly.
     */
    protected static final String FALSE = "false";
    /**
     * Tag-id substrings, matched with contains against binding ids; a binding whose id holds one
     * of a pair is dropped when the matching pin capability is absent.
     */
    protected static final String USEIN_TAG = "UseIn";
    protected static final String UNUSE_TAG = "Unuse";
    protected static final String PULLUPON_TAG = "PullupON";
    protected static final String PULLUPOFF_TAG = "PullupOFF";
    protected static final String TTLBUFFERON_TAG = "TTLbufferON";
    protected static final String TTLBUFFEROFF_TAG = "TTLbufferOFF";
    protected static final String NCHON_TAG = "NchON";
    protected static final String NCHOFF_TAG = "NchOFF";
    protected static final String OUTHIGH_TAG = "OutHigh";
    protected static final String OUTLOW_TAG = "OutLow";
    protected static final String PMCAON_TAG = "PMCAON";
    protected static final String PMCAOFF_TAG = "PMCAOFF";
    protected static final String PMCTON_TAG = "PMCTON";
    protected static final String PMCTOFF_TAG = "PMCTOFF";
    protected static final String PMCEON_TAG = "PMCEON";
    protected static final String PMCEOFF_TAG = "PMCEOFF";
    protected static final String INPUTBUFFERON_TAG = "InputBufferON";
    protected static final String INPUTBUFFEROFF_TAG = "InputBufferOFF";
    protected static final String HIZ_TAG = "Hiz";
    protected static final String MA2_TAG = "2mA";
    protected static final String MA5_TAG = "5mA";
    protected static final String MA10_TAG = "10mA";
    protected static final String MA15_TAG = "15mA";
    protected static final String MAX20_TAG = "20mA";
    protected static final String MAX40_TAG = "40mA";
    
    @Override
    public String getId() {
    	// Example: level-2 channel "3" gives id "P3"; the level-1 channel is left out, unlike in
    	// getName and getMappingKey.
    	return "P" + getChannel(ChannelLevel.LEVEL2);
    }
    
    @Override
    public String getName() {
    	// Example: level-1 channel "1" and level-2 channel "3" give "P13".
    	return "P" + getChannel(ChannelLevel.LEVEL1) + getChannel(ChannelLevel.LEVEL2);
    }

    @Override
    public String getType() {
        return "P";
    }


    protected String getSettingId() {
        return "com.velrator.cg.components.rl78.port.portitem1";
    }

    /**
     * Builds the same string as getName.
     */
    public String getMappingKey() {
    	return "P" + getChannel(ChannelLevel.LEVEL1) + getChannel(ChannelLevel.LEVEL2);
    }

    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        // The checks short-circuit in order, so the first one that returns true ends evaluation
        // and the binding is discarded; it is added only when all five return false.
        if (!removePUTag(binding) && !removePIMTag(binding) &&
                !removePOMTag(binding) && !removePTag(binding) &&
                !removePMCTag(binding)
        ) {
            tagSource.addBinding(binding);
        }
    }

    /**
     * Returns true for a binding whose id contains PullupON or PullupOFF when the pin's pull-up
     * value is "false" in any letter case; a null pull-up value gives false, because
     * equalsIgnoreCase(null) is false.
     */
    protected boolean removePUTag(TagBinding binding) {
    	boolean removeTag = false;
        if (FALSE.equalsIgnoreCase(pininfor.getPullup()) &&
            (binding.getId().contains(PULLUPON_TAG) ||
            (binding.getId().contains(PULLUPOFF_TAG)))
        ) {
        	removeTag = true;
        }
        return removeTag;
    }

    /**
     * Same rule as removePUTag, keyed on the TTL buffer capability and the
     * TTLbufferON/TTLbufferOFF substrings.
     */
    protected boolean removePIMTag(TagBinding binding) {
    	boolean removeTag = false;
        if (FALSE.equalsIgnoreCase(pininfor.getTTLbuffer()) &&
            (binding.getId().contains(TTLBUFFERON_TAG) ||
            (binding.getId().contains(TTLBUFFEROFF_TAG)))
        ) {
        	removeTag = true;
        }
        return removeTag;
    }

    /**
     * Same rule, keyed on the N-channel open-drain capability and the NchON/NchOFF substrings.
     */
    protected boolean removePOMTag(TagBinding binding) {
    	boolean removeTag = false;
        if (FALSE.equalsIgnoreCase(pininfor.getNchOpenDrain()) &&
            (binding.getId().contains(NCHON_TAG) ||
            (binding.getId().contains(NCHOFF_TAG))
        )) {
        	removeTag = true;
        }
        return removeTag;
    }

    /**
     * Drops the OutHigh and OutLow tags for a pin whose direction is "I", compared ignoring case.
     */
    protected boolean removePTag(TagBinding binding) {
    	boolean removeTag = false;
        if ("I".equalsIgnoreCase(pininfor.getPinInputOutput()) &&
            (binding.getId().contains(OUTHIGH_TAG) ||
            binding.getId().contains(OUTLOW_TAG)
        )) {
        	removeTag = true;
        }
        return removeTag;
    }

    /**
     * Keyed on the PMC capability; only the PMCAON and PMCAOFF substrings are matched here.
     */
    protected boolean removePMCTag(TagBinding binding) {
    	boolean removeTag = false;
        if (FALSE.equalsIgnoreCase(pininfor.getPMC()) &&
            (binding.getId().contains(PMCAON_TAG) ||
            binding.getId().contains(PMCAOFF_TAG)
        )) {
        	removeTag = true;
        }
        return removeTag;
    }

    /**
     * Every binding is added. Only the one with id "Pin_Bit" first has each "cc" in its name and
     * function id replaced by the parent's level-1 channel; for example, a parent on channel "4"
     * puts "4" where "cc" stood. getParent is called for every binding, so a parent must exist.
     */
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
    	String parentChannel = getParent().getChannel(ChannelLevel.LEVEL1);
        if ("Pin_Bit".equals(binding.getId())) {
        	binding.setName(binding.getName().replace("cc", parentChannel));
        	binding.setFunctionId(binding.getFunctionId().replace("cc", parentChannel));
        }
        pinSource.addBinding(binding);
    }


    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);
        // options must be assigned before setpingroup runs, since every masking step reads it.
        options = optionSource;
        setpingroup();
    }

    /**
     * Each step only sets masks on a different option, so the call order does not change the
     * result.
     */
    protected void setpingroup() {
        setInoutControl();
        setPullupControl();
        setTTLbufferControl();
        setNchControl();
        setInputBufferControl();
    }

    protected void setInoutControl() {
        // Exact, case-sensitive match: "I" masks the Out choice and the Output1 option, "O" masks
        // the In choice, and any other value masks nothing.
        if( "I".equals(pininfor.getPinInputOutput()) ) {
            options.getOption("UseStatus").getItem("Out").setMasked(true);
            options.getOption("Output1").setMasked(true);
        } else if( "O".equals(pininfor.getPinInputOutput()) ) {
            options.getOption("UseStatus").getItem("In").setMasked(true);
        }
    }

    protected void setPullupControl() {
        // Exact match, so only lowercase "false" masks the option.
        if( FALSE.equals(pininfor.getPullup()) ) {
            options.getOption("Pullup").setMasked(true);
        }
    }

    protected void setTTLbufferControl() {
        if( FALSE.equals(pininfor.getTTLbuffer()) ) {
            options.getOption("TTLbuffer").setMasked(true);
        }
    }

    protected void setNchControl() {
        if( FALSE.equals(pininfor.getNchOpenDrain()) ) {
            options.getOption("Nch").setMasked(true);
        }
    }

    protected void setInputBufferControl() {
        if( FALSE.equals(pininfor.getInputBuffer()) ) {
            options.getOption("Inputbuffer").setMasked(true);
        }
    }
    /**
     * Pin capability data; null until setPinInfo is called.
     */
    protected PortPin pininfor;

    /**
     * Set by initializeOptionSource and null before that, so isInOrOut must not run earlier.
     */
    protected AllocatableOptionSource options;

    /**
     * Returns true here; a subclass can override it.
     */
    protected boolean hasOutputMaxCurrentSetting() {
        return true;
    }

    public void setPinInfo(PortPin pininfo) {
        pininfor = pininfo;
    }

    public PortPin getPinInfo() {
        return pininfor;
    }
 
    /**
     * True when either the Out or the In choice of UseStatus is active, false when neither is.
     */
    public boolean isInOrOut() {
    	IOption useStatus = options.getOption("UseStatus");
    	boolean isOutChecked = useStatus.isActive("Out");
    	boolean isInChecked = useStatus.isActive("In");
    	
    	if(isOutChecked || isInChecked){
    		return true;
    	}
    	else {
    		return false;
    	}
    }
}
