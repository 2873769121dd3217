package com.velrator.cg.components.cgc.pclbuz.g14;

import com.velrator.cg.components.cgc.pclbuz.g14.ui.G14PCLBUZCompositeSource;
import com.velrator.cg.components.cgc.pclbuz.ip1.AbstractPCLBUZ;
import com.velrator.cg.components.cgc.pclbuz.ip1.IP1Constants;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

/**
 * The PCLBUZ allocatable component for RL78/G14.
 */

public class G14PCLBUZ extends AbstractPCLBUZ {

	/**
	 * Gets the Binding ID of this Component.
	 * 
	 * @return The Binding ID of this Component.
	 */
	public String getBindingId() {
		// Selects the RL78/G14 binding; the setting ID still comes from the base class.
		return IP1Constants.RL78G14_BINDING;
	}

	/**
	 * Initializes the Composite, is a override method to return the actual type
	 * of the composite source.
	 * 
	 * @return The IComposite
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// Returns the G14 source so the G14 composite is the one used.
		return new G14PCLBUZCompositeSource(this);
	}

	/** Initializes the PCLBUZ Allocatable component. */
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {

		// No G14-specific setup; all output clock items stay available.
		super.initialize(parent, allocator);

	}

}
