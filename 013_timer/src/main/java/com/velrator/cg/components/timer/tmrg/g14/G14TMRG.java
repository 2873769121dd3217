/*
 * Top-level G14 timer model. It supplies the base binding id and its settings page, and acts as a
 * factory that maps a function id to one of four G14 function models. Its pin conflict binding is
 * also re-wrapped as a TmrgConflictBinding before it is registered.
 */
package com.velrator.cg.components.timer.tmrg.g14;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.conflict.AllocatableConflictSource;
import com.velrator.cg.components.codegenerator.conflict.IPinConflictBinding;
import com.velrator.cg.components.codegenerator.conflict.PinConflictBinding;
import com.velrator.cg.components.timer.tmrg.g14.ui.G14TMRGCompositeSource;
import com.velrator.cg.components.timer.tmrg.ip1.allocatable.AbstractTMRG;
import com.velrator.cg.components.timer.tmrg.ip1.bind.TmrgConflictBinding;

public class G14TMRG extends AbstractTMRG {

    @Override
    protected String getBindingId() {
        // This literal has the same value as G14Constants.G14_TMRG_BINDING, so if either one
        // changes, change both.
        return "com.velrator.cg.components.rl78.timer.tmrg.g14";
    }

    @Override
    protected ICompositeSource initializeComposite() {
        return new G14TMRGCompositeSource(this);
    }

    /**
     * @brief create the Allocatable for function
     *
     *
     * @param functionId
     *            the id of the function to be constructed
     *
     * @return the Allocatable if the functionId exist, else return null
     */
	@Override
	public Allocatable createFunction(String functionId) {
		// The match is exact and case-sensitive. A null functionId matches nothing, because the
		// literal's equals returns false for null.
		if("inputCaptureFunction".equals(functionId)){
			// Each call returns a new instance, so two calls with the same id give two separate
			// models.
			return new G14Input();
		} else if("outputCompareFunction".equals(functionId)){
			return new G14Output();
		} else if("pwmMode".equals(functionId)){
			return new G14Pwm();
		} else if("phaseCountingMode".equals(functionId)){
			return new G14Count();
		} else {
			// An unknown id, a null id, or an id that differs only in case ends here.
			return null;
		}
	}
	
    protected void initializePinConflict(AllocatableConflictSource conflictSource, IPinConflictBinding pinConflictBinding){
        // The cast throws ClassCastException if the binding is any other IPinConflictBinding type.
        PinConflictBinding pinConflictBindingTmp = (PinConflictBinding)pinConflictBinding;
        // Only the id, the string options and the pin binding ids are copied.
        TmrgConflictBinding pinConflict = new TmrgConflictBinding(pinConflictBindingTmp.getId(),
                pinConflictBindingTmp.getStrOptions(), pinConflictBindingTmp.getPinBindingIds());
        // The wrapper is registered instead of the binding that was passed in.
        conflictSource.addPinConflictBinding(pinConflict);
    }
    


}
