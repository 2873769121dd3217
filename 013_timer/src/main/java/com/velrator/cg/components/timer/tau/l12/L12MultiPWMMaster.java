package com.velrator.cg.components.timer.tau.l12;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractMultiPWMMaster;
import com.velrator.cg.components.timer.tau.l12.ui.L12MultiPWMMasterSource;

/**
 * Multiple PWM Output Master for L12
 */
public class L12MultiPWMMaster extends AbstractMultiPWMMaster {

    /**
     * Create Allocatable Object
     *
     * @param channel channel
     */
    public L12MultiPWMMaster(final String channel) {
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
        return "com.velrator.cg.components.rl78.timer.tau.ip1.multiPWMMaster.l12";
    }

    /**
     * Return Binding ID
     *
     * @return Binding ID
     */
    protected String getBindingId() {
        return "com.velrator.cg.components.rl78.timer.tau.l12.multiPWMMaster";
    }

    /**
     * Return Composite Source
     *
     * @return Composite Source
     */
    @Override
    protected ICompositeSource initializeComposite() {
        // Supplies the L12-specific UI source for the multiple PWM master.
        return new L12MultiPWMMasterSource(this);
    }
}
