/*
 * Adapts the inherited one-shot slave component to this device family: it returns a fixed binding
 * id, builds its matching UI source, and after the inherited interrupt setup sets the INTTAU
 * function id from the two channel levels.
 */
package com.velrator.cg.components.timer.tau.g14;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.cg.components.timer.tau.g14.ui.G14OneShotSlaveSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractOneShotSlave;

/**
 * Extends a class from the Abstract classes to provide specific behavior for an
 * G14 device.
 *
 */
public class G14OneShotSlave extends AbstractOneShotSlave {

    /**
     * G14OneShotSlave
     *
     * @param channel
     */
    public G14OneShotSlave(final String channel) {
        // The superclass stores the channel and answers getChannel.
        super(channel);
    }

    /**
     * Returns the binding id of this component.
     */
    protected String getBindingId() {

        // This constant is returned whatever the channel.
        final String bindingId = "com.velrator.cg.components.rl78.timer.tau.g12g13g14.oneShotSalve";

        return bindingId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected ICompositeSource initializeComposite() {

        // A new UI source wraps this component on each call.
        return new G14OneShotSlaveSource(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initializeIntSource(final AllocatableInterruptSource interruptSource) {
        // The inherited interrupt setup runs first, then the id is replaced.
        super.initializeIntSource(interruptSource);
        // The id is "TAU_INTTM" followed by LEVEL0 and LEVEL1, e.g. "0" and "5" give
        // "TAU_INTTM05".
        interruptSource.getBinding("INTTAU")
                .setFunctionId("TAU_INTTM" + getChannel(ChannelLevel.LEVEL0) + getChannel(ChannelLevel.LEVEL1));
    }
}
