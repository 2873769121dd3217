/*
 * Defines the complementary PWM function. It returns a binding id equal to
 * G14_TMRD_COMPLEMENTARY_BINDING_ID and creates a G14ComplementaryCompositeSource bound to itself
 * for its UI.
 */
package com.velrator.cg.components.timer.tmrd.g14;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tmrd.g14.ui.G14ComplementaryCompositeSource;
import com.velrator.cg.components.timer.tmrd.ip1.AbstractComplementary;

public class G14Complementary extends AbstractComplementary
{
    protected  String getBindingId()
    {
        return "com.velrator.cg.components.rl78.timer.tmrd.g14.complementary";
    }
    @Override
    protected ICompositeSource initializeComposite()
    {
        return new G14ComplementaryCompositeSource(this);
    }
}
