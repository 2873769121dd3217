/*
 * Represents one interrupt channel of this device family. Its id and name are the prefix plus the
 * channel, so channel "2" gives "INTP2", and its type is the bare prefix. Its panel comes from
 * this family's composite source, and it uses its own setting and binding ids.
 */
package com.velrator.cg.components.interrupt.intp.l12;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.interrupt.intp.ip1.AbstractINTPn;
import com.velrator.cg.components.interrupt.intp.ip1.IP1Constants;
import com.velrator.cg.components.interrupt.intp.l12.ui.L12INTPnCompositeSource;

public class L12INTPn extends AbstractINTPn {

	@Override
	protected String getSettingId()
	{
		return L12Constants.IP1INTPNL12;
	}

	
	
	@Override
	public String getId() {
		return IP1Constants.INTCN_MAPPING_KEY + getChannel(ChannelLevel.LEVEL1);
	}
	
	public String getName()
	{
		return IP1Constants.INTCN_MAPPING_KEY + getChannel(ChannelLevel.LEVEL1);
	}
	
	@Override
	public String getType() {
		return IP1Constants.INTCN_MAPPING_KEY;
	}

	protected String getBindingId()
	{
		return L12Constants.BINDINGIDINTPN;
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		
		return new L12INTPnCompositeSource(this);
	}

}
