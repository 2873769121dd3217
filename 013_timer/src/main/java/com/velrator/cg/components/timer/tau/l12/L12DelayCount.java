package com.velrator.cg.components.timer.tau.l12;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractDelayCount;
import com.velrator.cg.components.timer.tau.l12.ui.L12DelayCountSource;

/**
 * Delay Count Timer for L12
 */
public class L12DelayCount
        extends AbstractDelayCount {

    /**
     * Create Allocatable Object
     *
     * @param channel channel
     */
    public L12DelayCount(final String channel) {
        super(channel);
    }

    /**
     * Return Setting ID
     *
     * @return Setting ID
     */
    @Override
    protected String getSettingId() {
        // The setting ID sits under the ip1 namespace with an l12 suffix, while the binding ID
        // below uses the l12 package path. The two formats differ and are matched by exact string.
        return "com.velrator.cg.components.rl78.timer.tau.ip1.delayCount.l12";
    }

    /**
     * Return Binding ID
     *
     * @return Binding ID
     */
    protected String getBindingId() {
        return "com.velrator.cg.components.rl78.timer.tau.l12.delayCount";
    }

    /**
     * Return Composite Source
     *
     * @return Composite Source
     */
    @Override
    protected ICompositeSource initializeComposite() {
        // Supplies the L12-specific UI source for this allocatable.
        return new L12DelayCountSource(this);
    }
}
