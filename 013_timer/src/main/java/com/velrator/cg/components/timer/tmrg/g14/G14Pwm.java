/*
 * Gives the PWM model its G14 binding id and its settings page, and registers its pin conflict
 * binding as a TmrgConflictBinding. All other PWM behaviour comes from AbstractPwm.
 */
package com.velrator.cg.components.timer.tmrg.g14;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.conflict.AllocatableConflictSource;
import com.velrator.cg.components.codegenerator.conflict.IPinConflictBinding;
import com.velrator.cg.components.codegenerator.conflict.PinConflictBinding;
import com.velrator.cg.components.timer.tmrg.g14.ui.G14PwmCompositeSource;
import com.velrator.cg.components.timer.tmrg.ip1.allocatable.AbstractPwm;
import com.velrator.cg.components.timer.tmrg.ip1.bind.TmrgConflictBinding;

/* Is used to implement all the pwm functions for tmrg.
 * This class is the actual model.	
 */

public class G14Pwm extends AbstractPwm {

	@Override
	protected String getBindingId() {
		// This literal has the same value as G14Constants.G14_PWM_BINDING, so if either one
		// changes, change both.
		return "com.velrator.cg.components.rl78.timer.tmrg.g14.pwm";
	}

	@Override
	protected ICompositeSource initializeComposite() {
		// The source keeps this model and builds a G14PwmComposite on request.
		return new G14PwmCompositeSource(this);
	}
	
	protected void initializePinConflict(AllocatableConflictSource conflictSource, IPinConflictBinding pinConflictBinding){
        // The cast throws ClassCastException if the binding is not a PinConflictBinding.
        PinConflictBinding pinConflictBindingTmp = (PinConflictBinding)pinConflictBinding;
        // The new binding copies the id, the string options and the pin binding ids, and nothing
        // else.
        TmrgConflictBinding pinConflict = new TmrgConflictBinding(pinConflictBindingTmp.getId(),
                pinConflictBindingTmp.getStrOptions(), pinConflictBindingTmp.getPinBindingIds());
        // The wrapper is registered instead of the binding that was passed in.
        conflictSource.addPinConflictBinding(pinConflict);
    }

}
