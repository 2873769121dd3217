package com.velrator.cg.components.cgc.pclbuz.g13;

import com.velrator.cg.components.cgc.pclbuz.g13.ui.G13PCLBUZCompositeSource;
import com.velrator.cg.components.cgc.pclbuz.ip1.AbstractPCLBUZ;
import com.velrator.cg.components.cgc.pclbuz.ip1.IP1Constants;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

/**
 * The PCLBUZ allocatable component for RL78/G13.
 */

public class G13PCLBUZ extends AbstractPCLBUZ {

	/**
	 * Gets the Binding ID of this Component.
	 * 
	 * @return The Binding ID of this Component.
	 */
	public String getBindingId() {
		// Selects the RL78/G13 binding; the setting ID still comes from the base class.
		return IP1Constants.RL78G13_BINDING;
	}

	/**
	 * Initializes the Composite, is a override method to return the actual type
	 * of the composite source.
	 * 
	 * @return The IComposite
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// Returns the G13 source so the G13 composite is the one used.
		return new G13PCLBUZCompositeSource(this);
	}

	/** Initializes the PCLBUZ Allocatable component. */
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {

		// No G13-specific setup; unlike G12, no output clock items are masked.
		super.initialize(parent, allocator);

	}

}
