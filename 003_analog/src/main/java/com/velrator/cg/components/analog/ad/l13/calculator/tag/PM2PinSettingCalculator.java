/*
 * Returns a two-character setting chosen only by which aniAnalogInputSelection item is selected.
 */
package com.velrator.cg.components.analog.ad.l13.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class PM2PinSettingCalculator extends AbstractTagValueCalculator {

    public String getValue() {
        IAllocatableOptionSource optionSource = this.getTag().getPeers()
                .getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        Option analogInput = (Option) optionSource.getOption("aniAnalogInputSelection");
        // ANI0 (P20) alone yields "01"; ANI0 - ANI1 (P20, P21) yields "03".
        if (analogInput.getSelection().getId().equals("ani00")) {
            return "01";
        } else {
            // Every selection id other than "ani00" falls here. This includes any new input
            // choice, which would also get "03" unless a branch is added above.
            return "03";
        }
    }
}
