/*
 * Defines the input capture function. It returns a binding id equal to
 * G14_TMRD_INPUTCAPTURE_BINDING_ID and creates a G14InputCaptureCompositeSource bound to itself
 * for its UI.
 */
package com.velrator.cg.components.timer.tmrd.g14;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tmrd.g14.ui.G14InputCaptureCompositeSource;
import com.velrator.cg.components.timer.tmrd.ip1.AbstractInputCapture;

public class G14InputCapture extends AbstractInputCapture 
{
    protected String getBindingId()
    {
        return "com.velrator.cg.components.rl78.timer.tmrd.g14.inputcapture";
    }

    @Override
    protected ICompositeSource initializeComposite() 
    {
        return new G14InputCaptureCompositeSource(this);
    }
}
