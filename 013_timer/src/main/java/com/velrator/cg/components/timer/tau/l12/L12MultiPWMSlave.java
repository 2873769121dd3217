package com.velrator.cg.components.timer.tau.l12;

import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractMultiPWMSlave;
import com.velrator.cg.components.timer.tau.l12.ui.L12MultiPWMSlaveSource;

/**
 * Multiple PWM Output Slave for L12
 */
public class L12MultiPWMSlave
        extends AbstractMultiPWMSlave {

    /**
     * Create Allocatable Object
     *
     * @param channel channel
     */
    public L12MultiPWMSlave(final String channel) {
        super(channel);
    }

    /**
     * Return Setting ID
     *
     * @return Setting ID
     */
    @Override
    protected String getSettingId() {
        // The ip1 setting ID carries an l12 suffix, and the binding ID uses the l12 path. Both are
        // matched as exact strings.
        return "com.velrator.cg.components.rl78.timer.tau.ip1.multiPWMSlave.l12";
    }

    /**
     * Return Binding ID
     *
     * @return Binding ID
     */
    protected String getBindingId() {
        return "com.velrator.cg.components.rl78.timer.tau.l12.multiPWMSlave";
    }

    /**
     * Return Composite Source
     *
     * @return Composite Source
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new L12MultiPWMSlaveSource(this);
    }
}
