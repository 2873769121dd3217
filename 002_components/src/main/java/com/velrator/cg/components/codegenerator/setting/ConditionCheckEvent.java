/*
 * Event passed to IConditionCheckListener.checked that carries only the condition it concerns, set
 * once.
 */
package com.velrator.cg.components.codegenerator.setting;

public class ConditionCheckEvent {

  private ICondition condition;

  public ConditionCheckEvent(ICondition condition) {
    this.condition = condition;
  }

  public ICondition getCondition() {
    return condition;
  }

}
