/*
 * Builds a pin-name label from the selected analog input's name. It renames pins when the
 * reference settings use the "avrefp" or "avrefm" selections.
 */
package com.velrator.cg.components.analog.ad.l13.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Class : SelectPinNameCalculator
 * Description : Calculator class for the select pin name tag.
 *
 */

public class SelectPinNameCalculator extends AbstractTagValueCalculator
{
    /**
     * [Summary]
     * Calculate the tag value.
     * 
     */
    public String getValue() {
        IAllocatableOptionSource optionSource = this.getTag().getPeers()
                .getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        Option aniInput = (Option) optionSource
                .getOption("aniAnalogInputSelection");
        Option avrefpSelect = (Option) optionSource
                .getOption("vrefPlusSetting");
        boolean isPlus =avrefpSelect.getSelection().getId().equals("avrefp");
        Option avrefmSelect = (Option) optionSource
                .getOption("vrefReduceSetting");
        boolean isReduce =avrefmSelect.getSelection().getId().equals("avrefm");
        // Every replace acts on all matches in the name. Running the plus step before the reduce
        // step matters, because the plus step may already have turned " -" into ",".
        String name = aniInput.getSelection().getName();
        if(isPlus)
        {
            // Plus step, worked example: "ANI0 - ANI1" becomes "AVREFP, ANI1".
            name = name.replace("ANI0", "AVREFP");
            name = name.replace(" -", ",");
        }
        if(isReduce)
        {
            // Reduce step, worked example: if the plus step has also run, "AVREFP, ANI1" becomes
            // "AVREFP, AVREFM". If only the reduce step runs, "ANI0 - ANI1" becomes "ANI0,
            // AVREFM".
            if(name.contains("ANI1")){
                name = name.replace("ANI1", "AVREFM");
                name = name.replace(" -", ",");
            }
            else {
                // A name without ANI1 gets the minus reference appended, so "ANI0" becomes "ANI0,
                // AVREFM".
                name = name + ", AVREFM";
            }
        }
        return name;
    }
}
