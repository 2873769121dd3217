/*
 * Supplies the L12 INTPn settings panel: the constructor hands the allocatable to
 * INTPnCompositeSource, and createCompositeInternal builds an L12INTPnComposite with the given
 * parent and SWT style whenever a panel is requested.
 */
package com.velrator.cg.components.interrupt.intp.l12.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.interrupt.intp.ip1.ui.INTPnCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L12INTPnCompositeSource extends INTPnCompositeSource {

	public L12INTPnCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new L12INTPnComposite(parent, style);
	}
	
 }
