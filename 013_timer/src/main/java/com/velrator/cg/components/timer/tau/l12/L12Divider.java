package com.velrator.cg.components.timer.tau.l12;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractDivider;
import com.velrator.cg.components.timer.tau.l12.ui.L12DividerSource;

/**
 * Divider for L12
 */
public class L12Divider extends AbstractDivider {

    /**
     * Create Allocatable Object
     *
     * @param channel channel
     */
    public L12Divider(final String channel) {
        super(channel);
    }

    /**
     * Return Setting ID
     *
     * @return Setting ID
     */
    @Override
    protected String getSettingId() {
        // The setting ID lives in the ip1 namespace with an l12 suffix, and the binding ID uses
        // the l12 path. Each must match its definition exactly.
        return "com.velrator.cg.components.rl78.timer.tau.ip1.divider.l12";
    }

    /**
     * Return Binding ID
     *
     * @return Binding ID
     */
    protected String getBindingId() {
        return "com.velrator.cg.components.rl78.timer.tau.l12.divider";
    }

    /**
     * Return Composite Source
     *
     * @return Composite Source
     */
    @Override
    protected ICompositeSource initializeComposite() {
        // Supplies the L12-specific UI source for the divider.
        return new L12DividerSource(this);
    }
}
