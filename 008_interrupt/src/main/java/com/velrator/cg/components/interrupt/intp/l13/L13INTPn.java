/*
 * Describes one L13 INTPn channel. Its id, name and mapping key are all "INTP" followed by the
 * level 1 channel that L13INTP set, so channel "3" gives "INTP3", while the type is the fixed
 * "INTP". The setting and binding ids come from L13Constants, and initializeComposite supplies an
 * L13INTPnCompositeSource for the panel.
 */
package com.velrator.cg.components.interrupt.intp.l13;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.interrupt.intp.ip1.AbstractINTPn;
import com.velrator.cg.components.interrupt.intp.l13.ui.L13INTPnCompositeSource;

public class L13INTPn extends AbstractINTPn {

	@Override
	protected String getSettingId() {
		return L13Constants.IP1INTPNL13;
	}
	
	@Override
	public String getId() {
		return "INTP" + getChannel(ChannelLevel.LEVEL1); //$NON-NLS-1$
	}
	
	public String getName() {
		return "INTP" + getChannel(ChannelLevel.LEVEL1); //$NON-NLS-1$
	}
	
	@Override
	public String getType() {
		return "INTP"; //$NON-NLS-1$
	}
	

	protected String getBindingId() {
		return L13Constants.BINDINGIDINTPN;
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.cg.components.codegenerator.allocatable.AbstractAllocatable#getMappingKey()
	 */
	@Override
	public String getMappingKey() {
		return "INTP"+ getChannel(ChannelLevel.LEVEL1); //$NON-NLS-1$
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
			return new L13INTPnCompositeSource(this);
	}
	
}
