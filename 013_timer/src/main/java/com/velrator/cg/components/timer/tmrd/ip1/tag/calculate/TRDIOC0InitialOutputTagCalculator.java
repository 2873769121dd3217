/*
 * Turns the TRDIOC0InitialLevel option of the allocatable bound to this tag into a constant name
 * for generated code. getValue walks from the tag to its peers' allocatable, adapts it to an
 * option source, asks which choice is active and returns the matching string.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/*****************************************************************************************************************************************************************
 * This class is used to calculate the allocation of TRDIOC0  initial output.
 * 
 *
 */

public class TRDIOC0InitialOutputTagCalculator extends AbstractTagValueCalculator
{
	/*************************************************************************************************************************************************************
	 * A common interface function for calculating the tag value. Used to calculate the value
	 *
	 ************************************************************************************************************************************************************/
		@Override
		public String getValue()
		{
			// Stays empty when neither choice is active, so the tag then expands to nothing.
			String tagValue = "";

			IAllocatableOptionSource aos =  this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

			IOption c0InitialLevel = aos.getOption("TRDIOC0InitialLevel");

			// Low is tested first, so if both choices were active, low would win.
			if (c0InitialLevel.isActive("low"))
			{
				tagValue = "_00_TMRD_TRDIOC0_INITIAL_OUTPUT_L";
			}
			else if (c0InitialLevel.isActive("high"))
			{
				tagValue = "_04_TMRD_TRDIOC0_INITIAL_OUTPUT_H";
			}


			return tagValue;
		}



}
