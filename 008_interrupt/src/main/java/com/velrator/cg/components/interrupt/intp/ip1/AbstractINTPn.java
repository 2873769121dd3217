/*
 * Base for one interrupt channel allocatable: its mapping key joins the shared prefix with its
 * level-one channel, and its in-use calculator marks the disable item of the enable option as the
 * unused state.
 */
package com.velrator.cg.components.interrupt.intp.ip1;

import com.velrator.cg.components.codegenerator.allocatable.AbstractAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractINTPn extends EditorGeneratedAllcatable
{
	protected String getSettingId()
	{
		return IP1Constants.IP1INTPN;
	}

	public String getMappingKey()
	{
		return IP1Constants.INTCN_MAPPING_KEY + getChannel(ChannelLevel.LEVEL1);
	}
	
	protected IAllocatableInuseCalculator initializeInuseCalculator()
	{
		return new AbstractAllocatableInuseCalculator(this)
		{
			
			// A channel whose enable option holds the disable item is the case registered here as
			// unused.
			protected void addUnuedItems()
			{
				addUnuseItem(IP1Constants.OPTIONENABLEINTP, IP1Constants.ITEMDISABLE);
			}
		};
	}
	
}
