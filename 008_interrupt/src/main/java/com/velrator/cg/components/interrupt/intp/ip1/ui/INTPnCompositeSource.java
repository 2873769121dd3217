/*
 * Supplies the panel for a single interrupt channel by creating a channel composite under the
 * parent that the group panel passes in, with no child traversal of its own.
 */
package com.velrator.cg.components.interrupt.intp.ip1.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class INTPnCompositeSource  extends AbstractCompositeSource {

	public INTPnCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		
		return new INTPnComposite(parent, style);
	}

}
