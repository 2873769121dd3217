/*
 * Condition that is effective only when all of its counted children are effective, and that
 * converts into a binding-layer AND of its children. By default masked children are skipped. Once
 * setFailOnChildMasked(true) is called, any masked child makes the whole condition false. A
 * top-level condition, one without a parent, is also false whenever its allocatable is disabled.
 * The true and false operations are taken from the first unmasked child that offers one, depending
 * on the current result.
 */
package com.velrator.cg.components.codegenerator.setting;

import com.velrator.cg.components.codegenerator.binding.IBindingConditionConvertor;

import java.util.Iterator;

public final class AndCondition extends AbstractCondition {

	/**
	 * Chooses between the two child checks in calculateEffective; false by default.
	 */
	private boolean failOnChildMasked;

	public AndCondition() {
		super();
	}

	/**
	 * Builds the two-pair form by passing nulls for the third pair, which the six-argument
	 * constructor then skips.
	 */
	public AndCondition(String optionId1, String vlaueId1, String optionId2, String vlaueId2) {
		this(optionId1, vlaueId1, optionId2, vlaueId2, null, null);
	}

	/**
	 * The third pair is added only when optionId3 is non-null; vlaueId3 is not checked on its own.
	 */
	public AndCondition(String optionId1, String vlaueId1, String optionId2, String vlaueId2, String optionId3, String vlaueId3) {
		super();
		addChild(optionId1, vlaueId1);
		addChild(optionId2, vlaueId2);
		if (optionId3 != null) {
			addChild(optionId3, vlaueId3);
		}
	}

	public void setFailOnChildMasked(boolean failOnChildMasked) {
		this.failOnChildMasked = failOnChildMasked;
	}

	@Override
	protected boolean calculateEffective() {
		// Only a parentless condition looks at the allocatable, so getAllocatalbe() must be
		// non-null for it. Nested conditions leave that check to their parent.
		if (this.getParent() == null && !this.getAllocatalbe().getEnable()) {
			return false;
		}
		if (failOnChildMasked) {
			return failOnChildMasked();
		}
		return nomarlEffectiveCheck();
	}

	/**
	 * Masked children are skipped. With no children, or with every child masked, the result is
	 * true. Example: A effective, B masked and not effective, C effective gives true.
	 */
	private boolean nomarlEffectiveCheck() {
		ICondition subCondition;
		for (Iterator<ICondition> iter = getChildren().iterator(); iter
				.hasNext();) {
			subCondition = iter.next();
			if (subCondition.getMasked()) {
				continue;
			}
			if (!subCondition.getEffective()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Stricter check. The same A, B (masked), C case gives false because B is masked, even though
	 * the unmasked children are effective.
	 */
	private boolean failOnChildMasked() {
		ICondition subCondition;
		for (Iterator<ICondition> iter = getChildren().iterator(); iter
				.hasNext();) {
			subCondition = iter.next();
			if (subCondition.getMasked()) {
				return false;
			}
			if (!subCondition.getEffective()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public IFalseOperation getFalseOperation() {
		// A false operation is only offered while this condition is effective. The first unmasked
		// child that returns one wins, and the rest are not asked.
		if (!getEffective()) {
			return null;
		}
		IFalseOperation falseOperation;
		for (Iterator<ICondition> iter = getChildren().iterator(); iter
				.hasNext();) {
			ICondition subCondition = iter.next();
			if (subCondition.getMasked()) {
				continue;
			}
			falseOperation = subCondition.getFalseOperation();
			if (falseOperation != null) {
				return falseOperation;
			}
		}
		return null;
	}

	@Override
	public ITrueOperation getTrueOperation() {
		// The mirror of getFalseOperation: a true operation is only sought while this condition is
		// not effective.
		if (getEffective()) {
			return null;
		}
		ITrueOperation trueOperation;
		for (Iterator<ICondition> iter = getChildren().iterator(); iter
				.hasNext();) {
			ICondition subCondition = iter.next();
			if (subCondition.getMasked()) {
				continue;
			}
			trueOperation = subCondition.getTrueOperation();
			if (trueOperation != null) {
				return trueOperation;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter == IBindingConditionConvertor.class) {
			return (T) new BindingConditionConvertor();
		}
		return super.getAdapter(adapter);
	}

	private class BindingConditionConvertor
			implements
				IBindingConditionConvertor {

		/**
		 * Children that give no converter, or whose converter returns null, are left out. All
		 * children are visited whether masked or not, and the result can be an AND with no
		 * children.
		 */
		public com.velrator.cg.components.codegenerator.binding.ICondition convertToBindingCondition() {
			com.velrator.cg.components.codegenerator.binding.AndCondition bindingAndCondition = new com.velrator.cg.components.codegenerator.binding.AndCondition();
			IBindingConditionConvertor convertor;
			com.velrator.cg.components.codegenerator.binding.ICondition subBindingCondition;
			for (Iterator<ICondition> iter = getChildren().iterator(); iter
					.hasNext();) {
				ICondition settingCondition = iter.next();
				convertor = settingCondition
						.getAdapter(IBindingConditionConvertor.class);
				if (convertor == null) {
					continue;
				}
				subBindingCondition = convertor.convertToBindingCondition();
				if (subBindingCondition == null) {
					continue;
				}
				bindingAndCondition.addChild(subBindingCondition);
			}
			return bindingAndCondition;
		}
	}

}
