package com.velrator.cg.components.timer.tau.l12;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractOneShotSlave;
import com.velrator.cg.components.timer.tau.l12.ui.L12OneShotSlaveSource;

/**
 * One-Shot Pulse Output Slave for L12
 */
public class L12OneShotSlave extends AbstractOneShotSlave {

    /**
     * Create Allocatable Object
     *
     * @param channel channel
     */
    public L12OneShotSlave(final String channel) {
        super(channel);
    }

    /**
     * Return Setting ID
     *
     * @return Setting ID
     */
    @Override
    protected String getSettingId() {
        // Both IDs spell the mode "oneShotSalve", and lookups only succeed with that exact
        // spelling.
        return "com.velrator.cg.components.rl78.timer.tau.ip1.oneShotSalve.l12";
    }

    /**
     * Return Binding ID
     *
     * @return Binding ID
     */
    protected String getBindingId() {
        return "com.velrator.cg.components.rl78.timer.tau.l12.oneShotSalve";
    }

    /**
     * Return Composite Source
     *
     * @return Composite Source
     */
    @Override
    protected ICompositeSource initializeComposite() {
        // Supplies the L12-specific UI source for the one-shot slave.
        return new L12OneShotSlaveSource(this);
    }
}
