/*
 * Base SWT composite whose lifecycle is driven from outside: initialize runs the subclass's option
 * setup and then its UI setup, and deinitialize tears them down. Preference get/set default to an
 * empty preference and a no-op.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;

import org.eclipse.swt.widgets.Composite;

public abstract class AbstractComposite extends Composite {

	private Allocatable allocatable;

	public AbstractComposite(Composite parent, int style) {
		super(parent, style);
		this.setBackground(parent.getBackground());
	}

	/**
	 * The allocatable is stored before either hook runs, so getAllocatable already returns it
	 * inside initializeOption and initializeUI.
	 */
	public void initialize(Allocatable allocatable) {
		this.allocatable = allocatable;
		this.initializeOption();
		this.initializeUI();
	}

	/**
	 * Reverses initialize: UI first, then options, and disposeui last, after both are torn down.
	 */
	public void deinitialize() {
		this.deinitializeUI();
		this.deinitializeOption();
		this.disposeui();
	}

	public Allocatable getAllocatable() {
		return this.allocatable;
	}

	protected abstract void initializeOption();

	protected abstract void initializeUI();

	protected abstract void deinitializeOption();

	protected abstract void deinitializeUI();

	/**
	 * Releases UI resources (images, fonts) after deinitialization; nothing by default.
	 */
	protected void disposeui() {
	}

	public CompositePreference getPreference() {
		return new CompositePreference();
	}

	public void setPreference(CompositePreference preference) {
	}

}
