/*
 * Gives the output compare model its G14 binding id and its settings page, and re-wraps its pin
 * conflict binding as a TmrgConflictBinding. All other output behaviour comes from AbstractOutput.
 */
package com.velrator.cg.components.timer.tmrg.g14;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.conflict.AllocatableConflictSource;
import com.velrator.cg.components.codegenerator.conflict.IPinConflictBinding;
import com.velrator.cg.components.codegenerator.conflict.PinConflictBinding;
import com.velrator.cg.components.timer.tmrg.g14.ui.G14OutputCompositeSource;
import com.velrator.cg.components.timer.tmrg.ip1.allocatable.AbstractOutput;
import com.velrator.cg.components.timer.tmrg.ip1.bind.TmrgConflictBinding;

/* Is used to implement all the output functions for tmrg.
 * This class is the actual model.	
 */

public class G14Output extends AbstractOutput {

	@Override
	protected String getBindingId() {
		// This id is the base id from G14Constants with ".output" added.
		return G14Constants.G14_OUTPUT_BINDING;
	}

	@Override
	protected ICompositeSource initializeComposite() {
		// The source keeps this model and builds a G14OutputComposite for it.
		return new G14OutputCompositeSource(this);
	}
	
	protected void initializePinConflict(AllocatableConflictSource conflictSource, IPinConflictBinding pinConflictBinding){
		// The cast throws ClassCastException if the binding is any other IPinConflictBinding type.
		PinConflictBinding pinConflictBindingTmp = (PinConflictBinding)pinConflictBinding;
		// Only the id, the string options and the pin binding ids carry over into the new binding.
		TmrgConflictBinding pinConflict = new TmrgConflictBinding(pinConflictBindingTmp.getId(),
				pinConflictBindingTmp.getStrOptions(), pinConflictBindingTmp.getPinBindingIds());
		// The wrapper is registered in place of the original binding.
		conflictSource.addPinConflictBinding(pinConflict);
	}
}
