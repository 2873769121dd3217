package com.velrator.cg.components.timer.tau.g14;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.cg.components.timer.tau.g14.ui.G14DividerSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractDivider;

/**
 * Extends a class from the Abstract classes to provide specific behavior for an
 * G14 device.
 *
 */
public class G14Divider extends AbstractDivider {

    /**
     * G14Divider
     *
     * @param channel
     */
    public G14Divider(final String channel) {
        super(channel);
    }

    /**
     * Returns the binding id of this component.
     */
    protected String getBindingId() {

        final String bindingId = "com.velrator.cg.components.rl78.timer.tau.g12g13g14.divider";

        return bindingId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected ICompositeSource initializeComposite() {

        return new G14DividerSource(this);
    }

    @Override
    protected void initializeIntSource(final AllocatableInterruptSource interruptSource) {
        // Runs after the superclass so this id replaces whatever it set. For example unit 0
        // channel 3 gives "TAU_INTTM03".
        super.initializeIntSource(interruptSource);
        interruptSource.getBinding("INTTAU")
                .setFunctionId("TAU_INTTM" + getChannel(ChannelLevel.LEVEL0) + getChannel(ChannelLevel.LEVEL1));
    }
}
