package com.velrator.cg.components.cgc.pclbuz.l13.ui;

import com.velrator.cg.components.cgc.pclbuz.ip1.ui.PCLBUZCompositeSource;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * New allocatable for GUI, association with UI suspender<br>
 * Create new allocatable, association with UI suspender for RL78/L13 PCLBUZ.
 * Usually it is the mediate of model and UI.
 * 
 *
 */
public class L13PCLBUZCompositeSource extends PCLBUZCompositeSource {

	/**
	 * Create L13PCLBUZCOmpositeSource from Allocatable
	 * @param allocatable
	 */
	public L13PCLBUZCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * initialize BUZComposite
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Links the L13 source to the L13 composite that adds the actual-value text field.
		return new L13PCLBUZComposite(parent,style);
	}

}
