package com.velrator.cg.components.codegenerator.binding;

/**
 * Event class for condition effective change;
 * 
 */
public class ConditionEffectiveEvent {
	
	/**
	 * Points at the condition that changed, so the listener can read its new effective value.
	 */
	private ICondition condition;
	
	/**
	 * Construct a <code>ConditionEffectiveEvent</code> object.
	 * @param condition The condition notifing to effective change.
	 */
	public ConditionEffectiveEvent(ICondition condition){
		this.condition = condition;
	}
	/**
	 * Get the condition notifing to effective change.
	 * @return condition    
	 */
	public ICondition getCondition(){
		return condition;
	}
}
