package com.velrator.cg.components.analog.ad.l13.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class PM2PinSettingCalculator extends AbstractTagValueCalculator {

    public String getValue() {
        IAllocatableOptionSource optionSource = (IAllocatableOptionSource) this.getTag().getPeers()
                .getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        Option analogInput = (Option) optionSource.getOption("aniAnalogInputSelection");
        // Only the ani00 selection yields "02"; every other selection, including ones added later,
        // yields "03".
        if (analogInput.getSelection().getId().equals("ani00")) {
            return "02";
        } else {
            return "03";
        }
    }
}
