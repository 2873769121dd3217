/*
 * Converts the selected id of the TRDIODCutoff option into one of four TRDIOD cutoff constant
 * names. The option comes from the tag's allocatable adapted to an option source, and its
 * selection id is compared against disable, impedance, low and high in that order.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/*****************************************************************************************************************
 * This class is used to calculate the allocation of TRDIOD cut off.
 * 
 */

public class TRDIODCutoffTagCalculator extends AbstractTagValueCalculator 
{

	/******************************************************************************************************************
	 * A common interface function for calculating the tag value. Used to calculate the value
	 * 
	 ******************************************************************************************************************/
		@Override
		public String getValue()
		{

			IAllocatableOptionSource aos =  this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
			IOption counterOpertion = aos.getOption("TRDIODCutoff");

			// Disable is the fallback, so an unrecognised id gives the disable name rather than
			// empty text.
			String tagValue = "_00_TMRD_TRDIOD_FORCEDCUTOFF_DISABLE";

			if (counterOpertion.getSelection().getId().equals("disable"))
			{
				tagValue = "_00_TMRD_TRDIOD_FORCEDCUTOFF_DISABLE";
			}
			else if (counterOpertion.getSelection().getId().equals("impedance"))
			{
				tagValue = "_01_TMRD_TRDIOD_HIGHIMPEDANCE_OUTPUT";
			}
			else if (counterOpertion.getSelection().getId().equals("low"))
			{
				tagValue = "_02_TMRD_TRDIOD_LOW_OUTPUT";
			}
			else if (counterOpertion.getSelection().getId().equals("high"))
			{
				// These values match TRDIOD0CutoffTagCalculator and TRDIOD1CutoffTagCalculator;
				// for example, selection high returns the _03_ name.
				tagValue = "_03_TMRD_TRDIOD_HIGH_OUTPUT";
			}

			return tagValue;
		}




}
