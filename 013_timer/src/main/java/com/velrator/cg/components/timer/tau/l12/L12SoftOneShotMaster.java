/*
 * Specializes the soft one-shot master function for L12 by returning its L12 setting and binding
 * identifiers and creating its L12 UI composite source. All other behavior is inherited.
 */
package com.velrator.cg.components.timer.tau.l12;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractSoftOneShotMaster;
import com.velrator.cg.components.timer.tau.l12.ui.L12SoftOneShotMasterSource;

public class L12SoftOneShotMaster extends AbstractSoftOneShotMaster
{
	public L12SoftOneShotMaster(String channel)
	{
		super(channel);
	}
	
	@Override
	protected String getSettingId()
	{
		return L12TAUConstants.TAU_SOFT_ONESHOT_MASTER_IP1_L12_ID;
	}
	
	@Override
	protected String getBindingId()
	{
		return L12TAUConstants.L12_SOFT_ONESHOT_MASTER_BINDING_ID;
	}
	
	@Override
	protected ICompositeSource initializeComposite()
	{
		return new L12SoftOneShotMasterSource(this);
	}
}
