/*
 * Picks the constant name for the TRDIOC1 initial output level from the TRDIOC1InitialLevel option
 * of the allocatable tied to this tag. getValue reads the option through an option-source adapter
 * and returns the low or high name.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**********************************************************************************************************************************
 * This class is used to calculate the allocation of TRDIOC1 initial level.
 * 
 */

public class TRDIOC1InitialOutputTagCalculator extends AbstractTagValueCalculator
{
	/*******************************************************************************************************************************
	 * A common interface function for calculating the tag value. Used to calculate the value
	 * 
	 *****************************************************************************************************************************/
		@Override
		public String getValue()
		{
			// The result stays empty if the option has neither low nor high active.
			String tagValue = "";

			IAllocatableOptionSource aos =  this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

			IOption c1InitialLevel = aos.getOption("TRDIOC1InitialLevel");

			if (c1InitialLevel.isActive("low"))
			{
				tagValue = "_00_TMRD_TRDIOC1_INITIAL_OUTPUT_L";
			}
			else if (c1InitialLevel.isActive("high"))
			{
				// This is the same high name that TRDIOCInitialOutputTagCalculator returns for
				// channel 1, so both calculators yield matching text for that case.
				tagValue = "_40_TMRD_TRDIOC1_INITIAL_OUTPUT_H";
			}


			return tagValue;
		}



}
