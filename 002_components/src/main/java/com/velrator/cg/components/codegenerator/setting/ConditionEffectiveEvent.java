/*
 * Event passed to IConditionEffectiveListener.effectiveChanged that carries only the condition
 * whose effective state it reports.
 */
package com.velrator.cg.components.codegenerator.setting;

public class ConditionEffectiveEvent {

  private ICondition condition;

  public ConditionEffectiveEvent(ICondition condition) {
    this.condition = condition;
  }

  public ICondition getCondition() {
    return condition;
  }

}
