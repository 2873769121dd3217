/*
 * Factory that builds an AbstractComposite for a fixed Allocatable and keeps a preference across
 * rebuilds. When a built composite is disposed, its preference is saved and the composite is
 * deinitialized. The next composite created receives that saved preference after it is
 * initialized.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Composite;

public abstract class AbstractCompositeSource implements ICompositeSource {

	private Allocatable allocatable;

	private CompositePreference preference;

	public AbstractCompositeSource(Allocatable allocatable) {
		this.allocatable = allocatable;
	}

	@Override
	public Allocatable getAllocatable() {
		return this.allocatable;
	}

	@Override
	public Composite createComposite(Composite parent, int style) {
		AbstractComposite composite = this.createCompositeInternal(parent, style);
		// Registered before initialize, so a composite disposed at any later point still hands
		// back its preference and is deinitialized.
		composite.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				preference = composite.getPreference();
				composite.deinitialize();
			}
		});
		composite.initialize(this.allocatable);
		// Null until the first composite has been disposed; applied after initialize so the
		// subclass receives it once its UI has been built.
		if (this.preference != null) {
			composite.setPreference(this.preference);
		}

		return composite;
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return null;
	}

}
