/*
 * An ICondition that can also be set up from a single data string.
 */
package com.velrator.cg.components.codegenerator.binding;

public interface IComplexCondition extends ICondition {

	public void initialize(String data);

}
