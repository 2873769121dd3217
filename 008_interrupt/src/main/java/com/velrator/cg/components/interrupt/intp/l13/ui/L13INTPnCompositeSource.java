/*
 * Supplies the L13 INTPn settings panel: the constructor hands the allocatable to
 * INTPnCompositeSource, and createCompositeInternal builds an L13INTPnComposite with the given
 * parent and SWT style whenever a panel is requested.
 */
package com.velrator.cg.components.interrupt.intp.l13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.interrupt.intp.ip1.ui.INTPnCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L13INTPnCompositeSource extends INTPnCompositeSource {

	public L13INTPnCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new L13INTPnComposite(parent, style);
	}
	
 }
