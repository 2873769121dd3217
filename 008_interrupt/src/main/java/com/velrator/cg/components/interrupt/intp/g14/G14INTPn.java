/*
 * One G14 external interrupt channel: its id and name are INTP plus the LEVEL1 channel, and its
 * settings panel comes from G14INTPnCompositeSource.
 */
package com.velrator.cg.components.interrupt.intp.g14;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.interrupt.intp.g14.ui.G14INTPnCompositeSource;
import com.velrator.cg.components.interrupt.intp.ip1.AbstractINTPn;

public class G14INTPn extends AbstractINTPn{	

	@Override
	public String getId() {
		// For channel 5 this gives INTP5, the same text getName returns.
		return "INTP"+getChannel(ChannelLevel.LEVEL1);
	}

	public String getName() {
		return "INTP"+getChannel(ChannelLevel.LEVEL1);
	}

	@Override
	public String getType() {
		return "INTP";
	}

	protected String getBindingId() {
		return "com.velrator.cg.components.rl78.intpn.g14";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		// The source is bound to this channel, so the panel reads this channel's number.
		return new G14INTPnCompositeSource(this);
	}	
}
