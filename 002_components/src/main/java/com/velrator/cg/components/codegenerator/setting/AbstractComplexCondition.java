/*
 * Base for conditions configured by a string parameter. initialize passes the raw string to
 * parseParameter, which does nothing unless a subclass overrides it.
 */
package com.velrator.cg.components.codegenerator.setting;

public abstract class AbstractComplexCondition extends AbstractCondition implements IComplexCondition {
    
	protected final static String KEY_VALUE_SPLITOR = "/";
	
    public AbstractComplexCondition() {
    }
    
    @Override
    public void initialize(String parameter) {
    	parseParameter(parameter);
    }
    
    protected void parseParameter(String parameter) {
    }
    
    /**
     * For example, "mode/fast" gives option mode and item fast, while null, "mode" or "a/b/c" give
     * null.
     */
    protected final ICondition parseSelectionCondition(String parameter) {
    	if(parameter == null) {
    		return null;
    	}
    	String[] attributes = parameter.split(KEY_VALUE_SPLITOR);
    	if(attributes.length != 2) {
    		return null;
    	}
        return new SelectionCondition(attributes[0], attributes[1]);
    }
}
