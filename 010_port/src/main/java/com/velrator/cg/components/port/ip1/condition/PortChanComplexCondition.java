/*
 * Makes a condition effective when the allocatable's level-1 channel equals the parameter text,
 * compared exactly as strings.
 */
package com.velrator.cg.components.port.ip1.condition;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;

public class PortChanComplexCondition extends AbstractComplexCondition {

    protected boolean calculateEffective() {
        String n1 = this.getAllocatalbe().getChannel(ChannelLevel.LEVEL1);
        return n1.equals(number);
    }
    
    /**
     * Null until parseParameter runs; while it is null, calculateEffective returns false, because
     * equals(null) is false.
     */
    private String number;
    protected void parseParameter(String parameter) {
        number = parameter;
    }    
}
