/*
 * Supplies the UI for the port root. It passes the allocatable to AbstractCompositeSource, and
 * createCompositeInternal builds the shared PortComposite under the given SWT parent with the
 * given style.
 */
package com.velrator.cg.components.port.g12g13g14;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.port.ip1.ui.PortComposite;

import org.eclipse.swt.widgets.Composite;

public class G12G13G14PortCompositeSource extends AbstractCompositeSource {
	public G12G13G14PortCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new PortComposite(parent, style);
	}
}
