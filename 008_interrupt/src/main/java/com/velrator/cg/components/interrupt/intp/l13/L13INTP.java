/*
 * Builds the L13 INTP node and its per-channel INTPn children. initialize runs the superclass
 * setup first, then addINTPChildren walks the fixed channel list for the 64 to 80 pin package and
 * adds one L13INTPn for each channel that intpnExist accepts. getBindingId and getMappingKey
 * return the L13 keys. getAdapter creates a ConfiguraitonTagCustomize on first request and keeps
 * it in a field, so every later request gets the same instance.
 */
package com.velrator.cg.components.interrupt.intp.l13;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.cg.components.interrupt.intp.g12.ConfiguraitonTagCustomize;
import com.velrator.cg.components.interrupt.intp.ip1.AbstractINTP;

/**
 * The Class INTP.
 */
public class L13INTP extends AbstractINTP {

	/**
	 * Null until the first IConfiguraitonTagCustomize adapter request, then reused for every later
	 * request.
	 */
	private ConfiguraitonTagCustomize tagCustomize;
	
	@Override
	public void initialize(Allocatable parent, Allocator allocator){
		// Call super
		super.initialize(parent, allocator);
		// Children are added only after the superclass setup has run.
		addINTPChildren();
	}

	protected void addINTPChildren() {
		// Add the channels of the 64 to 80 pin package
		addINTP(L13Constants.PIN_64_80_INTERRUPTCHANNEL);
	}
	
	private void addINTP(String[] intList) {
        // Add each available channel
        for (String item : intList) {
            // A channel rejected by intpnExist gets no child, so the parent can end up with fewer
            // than the eight listed channels.
            if (intpnExist(item)) {
                // create new INTP instance and set its level 1 channel
            	L13INTPn intp = new L13INTPn();
            	intp.setChannel(ChannelLevel.LEVEL1, item);
                // add to list
                addChild(intp);
            }
        }
	}
	
	@Override
	protected String getBindingId() {
		return L13Constants.BINDINGIDINTP;
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.cg.components.codegenerator.allocatable.AbstractAllocatable#getMappingKey()
	 */
	@Override
	public String getMappingKey() {
		// The prefix and suffix join to "RL78L13_INTP/INTP".
		return L13Constants.INTPNL13 + "INTP"; //$NON-NLS-1$
	}

	
	@Override
	@SuppressWarnings("unchecked")
    public <T> T getAdapter(Class<T> adapterType) {
		if (adapterType == IConfiguraitonTagCustomize.class) {
		    if (tagCustomize == null) {
			    tagCustomize = new ConfiguraitonTagCustomize(this);
			}
			return (T) tagCustomize;
		}
		// Any other adapter type is left to the superclass.
		return (T) super.getAdapter(adapterType);
	}
}
