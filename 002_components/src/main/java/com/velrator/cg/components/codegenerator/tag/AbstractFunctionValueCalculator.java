/*
 * Narrows the attached tag to a function tag, so subclasses can read its mapping key and fallback
 * value. attachTo casts, so attaching any other tag type throws ClassCastException.
 */
package com.velrator.cg.components.codegenerator.tag;

public abstract class AbstractFunctionValueCalculator extends AbstractTagValueCalculator {

	private IFunctionTagBinding functionTag;

	public AbstractFunctionValueCalculator() {

	}

	@Override
	public void attachTo(ITagBinding tag) {
		super.attachTo(tag);
		this.functionTag = (IFunctionTagBinding) tag;
	}

	protected final IFunctionTagBinding getFunctionTag() {
		return this.functionTag;
	}
}
