/*
 * Turns the displayWaveform option into a waveform constant name for the generated code.
 */
package com.velrator.cg.components.display.lcd.l12.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class WaveformCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource options = getTag()
				.getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String value = null;
		// Only waveformA and waveformB are recognised, tested in that order; when neither is
		// active the tag value is null.
		if (options.getOption("displayWaveform").isActive("waveformA")) {
			value = "_00_LCD_DISPLAY_WAVEFORM_A";
		} else if (options.getOption("displayWaveform").isActive("waveformB")) {
			value = "_20_LCD_DISPLAY_WAVEFORM_B";
		}
		return value;
	}

}
