/*
 * Defines the PWM3 mode function. It returns a binding id equal to G14_TMRD_PWM3_BINDING_ID and
 * creates a G14PWM3CompositeSource bound to itself.
 */
package com.velrator.cg.components.timer.tmrd.g14;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tmrd.g14.ui.G14PWM3CompositeSource;
import com.velrator.cg.components.timer.tmrd.ip1.AbstractPWM3;

public class G14PWM3 extends AbstractPWM3
{
    protected String getBindingId()
    {
        return "com.velrator.cg.components.rl78.timer.tmrd.g14.pwm3";
    }

    @Override
    protected ICompositeSource initializeComposite()
    {
        return new G14PWM3CompositeSource(this);
    }
}
