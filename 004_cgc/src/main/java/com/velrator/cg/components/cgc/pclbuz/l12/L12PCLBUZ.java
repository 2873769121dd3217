/*
 * L12 variant of the PCLBUZ allocatable, supplying its binding and setting ids from L12Constants
 * and its own composite source. The mapping key is "PCLBUZ/PCLBUZ" plus the level-0 channel, for
 * example "PCLBUZ/PCLBUZ0" for channel "0".
 */
package com.velrator.cg.components.cgc.pclbuz.l12;

import com.velrator.cg.components.cgc.pclbuz.ip1.AbstractPCLBUZ;
import com.velrator.cg.components.cgc.pclbuz.l12.ui.L12PCLBUZCompositeSource;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

public class L12PCLBUZ extends AbstractPCLBUZ {
	public String getBindingId() {
		return L12Constants.RL78L12_BINDING; 
	}

	@Override
	protected String getSettingId() {
		return L12Constants.IP1PCLBUZL12;
	}

	public String getMappingKey() {
		return "PCLBUZ/PCLBUZ" + this.getChannel(ChannelLevel.LEVEL0); //$NON-NLS-1$
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new L12PCLBUZCompositeSource(this);
	}
}
