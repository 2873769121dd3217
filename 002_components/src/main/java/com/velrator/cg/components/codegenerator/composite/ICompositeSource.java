/*
 * Contract for building one allocatable's SWT composite under a given parent and style.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;

import org.eclipse.swt.widgets.Composite;

public interface ICompositeSource {
	Allocatable getAllocatable();

	Composite createComposite(Composite parent, int style);
}
