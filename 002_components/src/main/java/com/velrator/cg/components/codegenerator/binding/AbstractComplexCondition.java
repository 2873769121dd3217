package com.velrator.cg.components.codegenerator.binding;

/**
 * Represent a condition which acquire parameters from template factory.
 * Initialization method acquires string mode parameters from template factory.
 **/
public abstract class AbstractComplexCondition extends
		AbstractCondition implements IComplexCondition {
	/**
	 * Separates option id from value id, e.g. "opt/val" gives option "opt" and value "val".
	 */
	private static final String KEY_VALUE_SPLITOR = "/";
	/**
	 * Implement of <code>AbstractCondition</code> interface method.
	 * @see com.velrator.cg.components.codegenerator.binding.ICondition#initialize(java.lang.String) 
	 */
	public void initialize(String parameter) {
		parseParameter(parameter);
	}
	/**
	 * Default empty implement of parameter parse method. Implement class should
	 * override it for its own requirement.
	 * @param parameter Parameter string get from template load.
	 */
	protected void parseParameter(String parameter) {
	}
	/**
	 * Implement of <code>AbstractCondition</code> abstract method.
	 * Calculate the effective including general procedure and implement special procedure.
	 * Implement special procedure is a method defined by subclass,it should be override
	 * according to the implement class.
	 * Note: The effective of general procedure is always "false" in the following situation:
	 * 		1 The allocatable is not "in used";
	 * 		2 The allocatable is not "enabled".
	 * Note: The effective of special procedure depend on the override calculate method in sub class;
	 * @return true if general procedure is true and special procedure is true.
	 * 		In other situation, return false.
	 * @see com.velrator.cg.components.codegenerator.binding.AbstractCondition#calculateEffective()
	 */
	@Override
	protected boolean calculateEffective() {
		// Only the top condition checks in-use and enable; nested conditions rely on the root
		// having done so.
		if(getParent() == null){
			if(!getAllocatalbe().getInuse()){
				return false;
			}
			if(!getAllocatalbe().getEnable()){
				return false;
			}
		}
		return calculateEffectiveInternal();
	}
	/**
	 * Method for condition effective calculation, to be overridden by implement class.
	 * @return true if the effective calculated by implement class is true.
	 * 		In other situation, return false. Returns false by default.
	 */
	protected boolean calculateEffectiveInternal(){
		return false;
	}
	/**
	 * Parse the format string(refer to <code>KEY_VALUE_SPLITOR</code>) to
	 * generate a sub condition of <code>SelectionCondition</code> type.
	 * @param parameter input string
	 * @return generated <code>SelectionCondition</code> object. If parse fail, return null.
	 */
	protected final ICondition parseSelectionCondition(String parameter){
		if(parameter == null){
			return null;
		}
		// String.split takes a regex; "/" has no special meaning there, so it splits literally.
		String parameterSet[] = parameter.split(KEY_VALUE_SPLITOR);
		// Anything other than exactly one separator fails, e.g. "a/b/c" or "ab" both return null.
		// Note that "a/" splits to one element because trailing empty strings are dropped.
		if(parameterSet.length != 2){
			return null;
		}else{
			return new SelectionCondition(parameterSet[0], parameterSet[1]);
		}
	}
}
