package com.velrator.cg.components.cgc.pclbuz.l12.ui;

import com.velrator.cg.components.cgc.pclbuz.ip1.ui.PCLBUZComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * @ingroup PCLBUZ
 * @defgroup PCLBUZ_L12 PCLBUZ_L12
 * 
 */

/**
 * Composite layout of RL78/L12 PCLBUZ UI
 * 
 *
 */
public class L12PCLBUZComposite extends PCLBUZComposite
{
	/**
	 * Constructor
	 * 
	 * @param parent
	 * 				Composite the composite to be the parent.
	 * @param style
	 *				int the style of widget to construct.
	 */
	public L12PCLBUZComposite(Composite parent, int style) {
		// Adds no widgets of its own, so the L12 UI uses the layout and bindings of
		// PCLBUZComposite unchanged.
		super(parent, style);
	}
}
