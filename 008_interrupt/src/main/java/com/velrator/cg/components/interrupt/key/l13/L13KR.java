/*
 * Supplies the RL78 L13 specifics to the shared key-interrupt base class: the binding and setting
 * identifiers, the mapping key and the L13 panel source. It also masks channels kr1 to kr3 on
 * 64-pin devices. L13KRComposite applies the same 64-pin rule on its own, using the platform's pin
 * count, by disposing the matching check buttons.
 */
package com.velrator.cg.components.interrupt.key.l13;

import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.interrupt.key.ip1.AbstractKR;
import com.velrator.cg.components.interrupt.key.l13.ui.L13KRCompositeSource;

public class L13KR extends AbstractKR {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new L13KRCompositeSource(this);
    }

    protected String getBindingId() {
        return L13Constants.KEY_L13BINDING;
    }

    @Override
    protected String getSettingId() {
        return L13Constants.KEY_IP1L13SETTING;
    }

    @Override
    public String getMappingKey() {
        return "RL78L13_KEY/KEY";
    }

    /**
     * 64 pin product kr1 / kr2 / kr3 must be masked
     */
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // Only an exact count of 64 changes anything; for any other pin count the kr options are
        // left as the option source delivered them.
        if (this.pinCount == 64) {
            Option optChkKR1 = optionSource.getOption("kr1");
            optChkKR1.setMasked(true);
            Option optChkKR2 = optionSource.getOption("kr2");
            optChkKR2.setMasked(true);
            Option optChkKR3 = optionSource.getOption("kr3");
            optChkKR3.setMasked(true);
        }
    }
}
