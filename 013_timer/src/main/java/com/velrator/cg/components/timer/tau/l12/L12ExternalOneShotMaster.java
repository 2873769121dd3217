package com.velrator.cg.components.timer.tau.l12;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractExternalOneShotMaster;
import com.velrator.cg.components.timer.tau.l12.ui.L12ExternalOneShotMasterSource;

/**
 * External Event One-Shot Timer Master for L12
 */
public class L12ExternalOneShotMaster
        extends AbstractExternalOneShotMaster {

    /**
     * Create Allocatable Object
     *
     * @param channel channel
     */
    public L12ExternalOneShotMaster(final String channel) {
        super(channel);
    }

    /**
     * Return Setting ID
     *
     * @return Setting ID
     */
    @Override
    protected String getSettingId() {
        // The ip1 setting ID carries an l12 suffix, and the binding ID uses the l12 path. Both
        // strings must match their definitions exactly.
        return "com.velrator.cg.components.rl78.timer.tau.ip1.externalOneShotMaster.l12";
    }

    /**
     * Return Binding ID
     *
     * @return Binding ID
     */
    protected String getBindingId() {
        return "com.velrator.cg.components.rl78.timer.tau.l12.externalOneShotMaster";
    }

    /**
     * Return Composite Source
     *
     * @return Composite Source
     */
    @Override
    protected ICompositeSource initializeComposite() {
        // Supplies the L12-specific UI source for the external one-shot master.
        return new L12ExternalOneShotMasterSource(this);
    }
}
