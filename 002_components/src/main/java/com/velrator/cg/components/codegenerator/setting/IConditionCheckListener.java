package com.velrator.cg.components.codegenerator.setting;

/**
 * Callback that receives a ConditionCheckEvent naming the condition that was checked.
 */
public interface IConditionCheckListener {
  
  void checked(ConditionCheckEvent event);

}
