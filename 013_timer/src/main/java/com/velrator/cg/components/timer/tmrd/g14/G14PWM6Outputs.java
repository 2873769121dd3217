/*
 * Defines the PWM6 outputs function. It returns a binding id equal to
 * G14_TMRD_PWM6OUTPUTS_BINDING_ID and creates a G14PWM6OutputsCompositeSource bound to itself.
 */
package com.velrator.cg.components.timer.tmrd.g14;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tmrd.g14.ui.G14PWM6OutputsCompositeSource;
import com.velrator.cg.components.timer.tmrd.ip1.AbstractPWM6Outputs;

public class G14PWM6Outputs extends AbstractPWM6Outputs
{
    protected String getBindingId()
    {
        return "com.velrator.cg.components.rl78.timer.tmrd.g14.pwm6outputs";
    }

    @Override
    protected ICompositeSource initializeComposite() 
    {
        return new G14PWM6OutputsCompositeSource(this);
    }
}
