package com.velrator.cg.components.cgc.pclbuz.l13;

import com.velrator.cg.components.cgc.pclbuz.ip1.AbstractPCLBUZ;
import com.velrator.cg.components.cgc.pclbuz.l13.ui.L13PCLBUZCompositeSource;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

/**
 * @ingroup PCLBUZ
 * @defgroup PCLBUZ_L13 PCLBUZ_L13
 * 
 */

/**
 * L13PCLBUZ definition<br>
 * RL78/L13 PCLBUZ configuration, this is allocatable in tree view.
 * Inherit from {@link AbstractPCLBUZ}.
 * 
 *
 */
public class L13PCLBUZ extends AbstractPCLBUZ 
{
	/**
	 * Constructor
	 * 
	 */
	public L13PCLBUZ(){
		super();
	}
	
	/**
	 * get RL78/L13 PCLBUZ xml binding id.
	 */
	public String getBindingId() {
		return L13Constants.RL78L13_BINDING;
	}
	
	/**
	 * get RL78/L13 PCLBUZ xml setting id.
	 */
	@Override
	protected String getSettingId() {
		// The setting id is the IP1 L13 id, distinct from the binding id returned by getBindingId.
		return L13Constants.IP1PCLBUZL13;
	}

	/**
	 * initialize RL78/L13 PCLBUZ UI composite.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// The composite source is handed this allocatable so the L13 UI binds to this model's
		// options.
		return new L13PCLBUZCompositeSource(this);
	}
	
	
	/**
	 * Get the key for the map whose level is {@link ChannelLevel#LEVEL0}.
	 * 
	 * @return the mapping key of the channel levels.
	 */
	public String getMappingKey() {
		// The LEVEL0 channel is appended after "PCLBUZ", so channel 0 gives
		// "RL78L13_PCLBUZ/PCLBUZ0"; the prefix must match the map keys used elsewhere.
		return "RL78L13_PCLBUZ/PCLBUZ" + this.getChannel(ChannelLevel.LEVEL0);
	}
}
