/*
 * Condition that also takes a base macro string through initialize.
 */
package com.velrator.cg.components.codegenerator.setting;

public interface IComplexCondition extends ICondition {

  void initialize(String baseMacro);

}
