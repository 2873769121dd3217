/*
 * Defines the reset synchronous PWM function. It returns a binding id equal to
 * G14_TMRD_RESETSYN_BINDING_ID and creates a G14RestSynCompositeSource bound to itself.
 */
package com.velrator.cg.components.timer.tmrd.g14;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tmrd.g14.ui.G14RestSynCompositeSource;
import com.velrator.cg.components.timer.tmrd.ip1.AbstractResetSyn;

public class G14RestSyn extends AbstractResetSyn
{
    protected String getBindingId()
    {
        return "com.velrator.cg.components.rl78.timer.tmrd.g14.resetsyn";
    }

    @Override
    protected ICompositeSource initializeComposite()
    {
        return new G14RestSynCompositeSource(this);
    }
}
