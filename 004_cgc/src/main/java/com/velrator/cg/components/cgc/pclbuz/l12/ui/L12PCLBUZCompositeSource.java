package com.velrator.cg.components.cgc.pclbuz.l12.ui;

import com.velrator.cg.components.cgc.pclbuz.ip1.ui.PCLBUZCompositeSource;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * New allocatable for GUI, association with UI suspender<br>
 * Create new allocatable, association with UI suspender for RL78/L12 PCLBUZ.
 * Usually it is the mediate of model and UI.
 * 
 *
 */
public class L12PCLBUZCompositeSource extends PCLBUZCompositeSource {
	
	/**
	 * Constructor
	 * 
	 * @param allocatable
	 *			Allocatable individual allocatable.
	 */
	public L12PCLBUZCompositeSource(Allocatable allocatable) {
		// The allocatable is passed up unchanged; the base source keeps it for the composite to
		// bind against.
		super(allocatable);
	}

	/**
	 * initialize BUZComposite
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// This override is what makes the L12 model show the L12 composite; the parent and style
		// passed in go straight to the widget.
		return new L12PCLBUZComposite(parent, style);
	}
}
