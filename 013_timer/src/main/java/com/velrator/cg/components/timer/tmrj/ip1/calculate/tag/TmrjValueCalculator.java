/*
 * Outputs the generator's stored register value as hex text, passing a width argument of 4, so it
 * reflects whichever calculator last called setTmrjValue.
 */
package com.velrator.cg.components.timer.tmrj.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tmrj.ip1.allocatable.AbstractGenerate;

public class TmrjValueCalculator extends AbstractTagValueCalculator{

    @Override
    public String getValue() {
        AbstractGenerate generate  = (AbstractGenerate) getTag().getPeers().getAllocatalbe();        
        return longToHexString(generate.getTmrjValue(), 4);
    }
}
