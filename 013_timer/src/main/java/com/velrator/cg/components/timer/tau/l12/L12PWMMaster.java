package com.velrator.cg.components.timer.tau.l12;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractPWMMaster;
import com.velrator.cg.components.timer.tau.l12.ui.L12PWMMasterSource;

/**
 * PWM Output Master for L12
 */
public class L12PWMMaster
        extends AbstractPWMMaster {

    /**
     * Create Allocatable Object
     *
     * @param channel channel
     */
    public L12PWMMaster(final String channel) {
        super(channel);
    }

    /**
     * Return Setting ID
     *
     * @return Setting ID
     */
    @Override
    protected String getSettingId() {
        // The ip1 setting ID carries an l12 suffix, and the binding ID below uses the l12 path.
        // Both are matched as exact strings.
        return "com.velrator.cg.components.rl78.timer.tau.ip1.pwmMaster.l12";
    }

    /**
     * Return Binding ID
     *
     * @return Binding ID
     */
    protected String getBindingId() {
        return "com.velrator.cg.components.rl78.timer.tau.l12.pwmMaster";
    }

    /**
     * Return Composite Source
     *
     * @return Composite Source
     */
    @Override
    protected ICompositeSource initializeComposite() {
        // Supplies the L12-specific UI source for the PWM master.
        return new L12PWMMasterSource(this);
    }
}
