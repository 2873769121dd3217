/*
 * Each createCompositeInternal call builds a new L13SystemComposite under the given parent and
 * style, bound to the allocatable passed to this source's constructor.
 */
package com.velrator.cg.components.cgc.system.l13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L13SystemCompositeSource extends AbstractCompositeSource {
	public L13SystemCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new L13SystemComposite(parent, style, getAllocatable());
	}
}
