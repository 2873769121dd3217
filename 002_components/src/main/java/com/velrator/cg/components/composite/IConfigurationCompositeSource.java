package com.velrator.cg.components.composite;

import org.eclipse.swt.widgets.Composite;

/**
 * Interface of configuration composite source for calling when composite need
 * rendering.
 */
public interface IConfigurationCompositeSource {

	/**
	 * Create the GUI composite.
	 * 
	 * @param parent
	 * @param style
	 * @return
	 */
	Composite createComposite(Composite parent, int style);

}
