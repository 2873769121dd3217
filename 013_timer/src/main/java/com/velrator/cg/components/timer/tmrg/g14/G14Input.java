/*
 * Gives the input capture model its G14 binding id and its settings page, and wraps its pin
 * conflict binding before registering it. All other input behaviour comes from AbstractInput.
 */
package com.velrator.cg.components.timer.tmrg.g14;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.conflict.AllocatableConflictSource;
import com.velrator.cg.components.codegenerator.conflict.IPinConflictBinding;
import com.velrator.cg.components.codegenerator.conflict.PinConflictBinding;
import com.velrator.cg.components.timer.tmrg.g14.ui.G14InputCompositeSource;
import com.velrator.cg.components.timer.tmrg.ip1.allocatable.AbstractInput;
import com.velrator.cg.components.timer.tmrg.ip1.bind.TmrgConflictBinding;

/* Is used to implement all the Input functions for tmrg.
 * This class is the actual model.	
 */

public class G14Input extends AbstractInput {

	@Override
	protected String getBindingId() {
		// This id comes from G14Constants, so it stays in step with the base id of the other G14
		// models.
		return G14Constants.G14_INPUT_BINDING;
	}
	
	@Override
	protected ICompositeSource initializeComposite() {
		// The source is given this model, and it builds a G14InputComposite when the page is
		// needed.
		return new G14InputCompositeSource(this);
	}
	
	protected void initializePinConflict(AllocatableConflictSource conflictSource, IPinConflictBinding pinConflictBinding){
        // The cast throws ClassCastException if the IPinConflictBinding passed in is not a
        // PinConflictBinding.
        PinConflictBinding pinConflictBindingTmp = (PinConflictBinding)pinConflictBinding;
        // Only the id, the string options and the pin binding ids are copied into the new
        // TmrgConflictBinding.
        TmrgConflictBinding pinConflict = new TmrgConflictBinding(pinConflictBindingTmp.getId(),
                pinConflictBindingTmp.getStrOptions(), pinConflictBindingTmp.getPinBindingIds());
        // The conflict source gets the wrapper, not the binding that was passed in.
        conflictSource.addPinConflictBinding(pinConflict);
    }
	
}
