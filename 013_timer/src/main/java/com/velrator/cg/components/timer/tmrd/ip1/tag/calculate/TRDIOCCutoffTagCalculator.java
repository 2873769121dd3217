/*
 * Converts the selected id of the TRDIOCCutoff option into one of four cutoff constant names for
 * generated code. getValue looks up the option through the tag's allocatable adapted to an option
 * source, then compares the selection id against each known choice in turn.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/***********************************************************************************************************************************
 * This class is used to calculate the allocation of TRDIOC Cutoff.
 * 
 */

public class TRDIOCCutoffTagCalculator extends AbstractTagValueCalculator
{
	/********************************************************************************************************************************
	 * A common interface function for calculating the tag value. Used to calculate the value
	 * 
	 *******************************************************************************************************************************/
		@Override
		public String getValue()
		{

			IAllocatableOptionSource aos =  this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
			IOption counterOpertion = aos.getOption("TRDIOCCutoff");
			// Starts at the disable name, so an unmatched selection id falls back to disable
			// instead of returning empty text.
			String tagValue = "_00_TMRD_TRDIOC_FORCEDCUTOFF_DISABLE";

			// getSelection().getId() is read again for each test. The branch values match those in
			// TRDIOC1CutoffTagCalculator; for example, impedance gives the _04_ name.
			if (counterOpertion.getSelection().getId().equals("disable"))
			{
				tagValue = "_00_TMRD_TRDIOC_FORCEDCUTOFF_DISABLE";
			}
			else if (counterOpertion.getSelection().getId().equals("impedance"))
			{
				tagValue = "_04_TMRD_TRDIOC_HIGHIMPEDANCE_OUTPUT";
			}
			else if (counterOpertion.getSelection().getId().equals("low"))
			{
				tagValue = "_08_TMRD_TRDIOC_LOW_OUTPUT";
			}
			else if (counterOpertion.getSelection().getId().equals("high"))
			{
				tagValue = "_0C_TMRD_TRDIOC_HIGH_OUTPUT";
			}

			return tagValue;
		}
}
