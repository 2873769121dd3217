/*
 * Base for value expressions built from an ordered, mutable list of parts; the list passed in is
 * the one stored, so append and removeTail change it in place.
 */
package com.velrator.cg.core.parser.expression;

import java.util.List;

public abstract class CompositeValueExpression implements ValueExpression {
    protected List<ValueExpression> mEexpressions;
    public CompositeValueExpression(List<ValueExpression> expressions) {
        mEexpressions = expressions;
    }

    public ValueExpression removeTail(){
        // On an empty list the index is -1 and List.remove throws.
        return mEexpressions.remove(mEexpressions.size()-1);
    }
    
    public void append(ValueExpression v){
        mEexpressions.add(v);
    }
}
