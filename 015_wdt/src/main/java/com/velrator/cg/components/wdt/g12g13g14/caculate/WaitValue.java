/*
 * Computes a wait count from the fCLK input socket of the tag's allocatable as
 * ceil((80*fCLK+1)/10). It is passed to longToHexString with length 4. For example, fCLK 32 gives
 * ceil(2561/10) = 257.
 */
package com.velrator.cg.components.wdt.g12g13g14.caculate;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class WaitValue extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        IAllocatableOptionSource optSource = getTag()
                .getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IInputSocket inputClock = optSource.getInputSocket("fCLK");
        // The socket value must be a Double, or the cast throws.
        double fclk = (Double) inputClock.getValue();
        double waitCount = Math.ceil(((80 * fclk) + 1) / 10);
        return longToHexString((long) waitCount, 4);
    }

}
