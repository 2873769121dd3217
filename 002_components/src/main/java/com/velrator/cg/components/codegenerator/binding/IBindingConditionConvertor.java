/*
 * Implemented by objects that can produce an ICondition for binding.
 */
package com.velrator.cg.components.codegenerator.binding;

public interface IBindingConditionConvertor {
	ICondition convertToBindingCondition();
}
