package com.velrator.cg.components.timer.tau.l12;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractExternalEventCounter;
import com.velrator.cg.components.timer.tau.l12.ui.L12ExternalEventCounterSource;

/**
 * ExternalEventCounter for L12
 */
public class L12ExternalEventCounter
        extends AbstractExternalEventCounter {

    /**
     * Create Allocatable Object
     *
     * @param channel channel
     */
    public L12ExternalEventCounter(final String channel) {
        super(channel);
    }

    /**
     * Return Setting ID
     *
     * @return Setting ID
     */
    @Override
    protected String getSettingId() {
        // The ip1 setting ID carries an l12 suffix, and the binding ID below uses the l12 package
        // path. Both are looked up by exact string.
        return "com.velrator.cg.components.rl78.timer.tau.ip1.externalEventCounter.l12";
    }

    /**
     * Return Binding ID
     *
     * @return Binding ID
     */
    protected String getBindingId() {
        return "com.velrator.cg.components.rl78.timer.tau.l12.externalEventCounter";
    }

    /**
     * Return Composite Source
     *
     * @return Composite Source
     */
    @Override
    protected ICompositeSource initializeComposite() {
        // Supplies the L12-specific UI source for the external event counter.
        return new L12ExternalEventCounterSource(this);
    }
}
