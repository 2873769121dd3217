/*
 * Works out a tag's value from the "displayWaveform" option of the allocatable that owns the tag,
 * turning the active choice into one of two constant names.
 */
package com.velrator.cg.components.display.lcd.l13.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class WaveformCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        IAllocatableOptionSource options = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

        // Stays null when neither choice is active; waveformA is checked first, so it wins if both
        // report active.
        String value = null;
        if(options.getOption("displayWaveform").isActive("waveformA")) {
            value = "_00_LCD_DISPLAY_WAVEFORM_A";
        }
        else if(options.getOption("displayWaveform").isActive("waveformB")) {
            value = "_20_LCD_DISPLAY_WAVEFORM_B";
        }

        return value;
    }

}
