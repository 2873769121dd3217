/*
 * Turns the selection of the allocatable's INTTRDPriority option into the text written for the
 * tag. The two end levels become High and Low, while the middle levels keep their own IDs.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRDPriorityTagCalculator extends AbstractTagValueCalculator
{
	public TRDPriorityTagCalculator()
	{
		super();
	}

	@Override
	public String getValue()
	{
		// The allocatable is adapted to an option source so that the option can be looked up by
		// its ID.
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption counterOpertion = source.getOption("INTTRDPriority");
		// This default also covers any selection ID other than Level0 to Level3, which therefore
		// reads as High.
		String tagValue = "High";

		if (counterOpertion.getSelection().getId().equals("Level0"))
		{
			tagValue = "High";
		}
		else
		{
			if (counterOpertion.getSelection().getId().equals("Level1"))
			{
				tagValue = "Level1";
			}
			else
			{
				if (counterOpertion.getSelection().getId().equals("Level2"))
				{
					tagValue = "Level2";
				}
				else
				{
					if (counterOpertion.getSelection().getId().equals("Level3"))
					{
						tagValue = "Low";
					}
				}
			}
		}


		return tagValue;
	}

}
