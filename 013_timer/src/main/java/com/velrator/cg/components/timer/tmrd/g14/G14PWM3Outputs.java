/*
 * Defines the PWM3 outputs function. It returns a binding id equal to
 * G14_TMRD_PWM3OUTPUTS_BINDING_ID and creates a G14PWM3OutputsCompositeSource bound to itself.
 */
package com.velrator.cg.components.timer.tmrd.g14;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tmrd.g14.ui.G14PWM3OutputsCompositeSource;
import com.velrator.cg.components.timer.tmrd.ip1.AbstractPWM3Outputs;

public class G14PWM3Outputs extends AbstractPWM3Outputs 
{
    protected String getBindingId()
    {
        return "com.velrator.cg.components.rl78.timer.tmrd.g14.pwm3outputs";
    }

    @Override
    protected ICompositeSource initializeComposite() 
    {
        return new G14PWM3OutputsCompositeSource(this);
    }
}
