/*
 * Defines the output compare function. It returns a binding id equal to
 * G14_TMRD_OUTPUTCOMPARE_BINDING_ID and creates a G14OutputCompareCompositeSource bound to itself
 * for its UI.
 */
package com.velrator.cg.components.timer.tmrd.g14;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tmrd.g14.ui.G14OutputCompareCompositeSource;
import com.velrator.cg.components.timer.tmrd.ip1.AbstractOutputCompare;

public class G14OutputCompare extends AbstractOutputCompare
{
    protected String getBindingId()
    {
        return "com.velrator.cg.components.rl78.timer.tmrd.g14.outputcompare";
    }

    @Override
    protected ICompositeSource initializeComposite() 
    {
        return new G14OutputCompareCompositeSource(this);
    }
}
