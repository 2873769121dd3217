/*
 * Builds string concatenation from Concat operator nodes and folds chains into one
 * ConcatValueExpression. buildExp generates both children with genExp and casts them to
 * ValueExpression. It then either appends the right value to a left value that is already a
 * concatenation, or creates a new concatenation holding both values.
 */
package com.velrator.cg.core.parser.parserstrategy.operator;

import com.velrator.cg.core.parser.expression.CompositeValueExpression;
import com.velrator.cg.core.parser.expression.ConcatValueExpression;
import com.velrator.cg.core.parser.expression.Expression;
import com.velrator.cg.core.parser.expression.ValueExpression;
import com.velrator.cg.core.parser.parserstrategy.ActionBuilder;
import com.velrator.cg.core.parser.parserstrategy.SyntaxTreeNode;
import com.velrator.cg.core.parser.tokenstrategy.TokenType;

import java.util.LinkedList;
import java.util.List;

/**
 * Concatenate operator node analyzer
 *
 */
public class ConcatOperatorNodeAnalyzer extends AbstractSyntaxTreeOperatorAnalyzer {
    public ConcatOperatorNodeAnalyzer(ActionBuilder template) {
        super(template);
    }

    @Override
    public Expression buildExp(SyntaxTreeNode currentNode) {
        // If a child yields something that is not a ValueExpression, these casts throw
        // ClassCastException.
        ValueExpression leftChild = (ValueExpression) genExp(currentNode.getChild(0));
        ValueExpression rightChild = (ValueExpression) genExp(currentNode.getChild(1));
        // If left child is a ConcatValueExpression, add right
        // child as a member.
        if (leftChild instanceof ConcatValueExpression) {
            (((CompositeValueExpression) leftChild)).append(rightChild);
        } else {
            // Create a new ConcatValueExpression which contains both two children.
            List<ValueExpression> values = new LinkedList<ValueExpression>();
            values.add(leftChild);
            values.add(rightChild);
            leftChild = new ConcatValueExpression(values);
        }
        // Example: for (a Concat b) Concat c, the inner node returns [a, b] and the outer node
        // appends c to that same object, giving [a, b, c]. Only the left side is folded, so a
        // concatenation on the right becomes one member.
        return leftChild;
    }

    @Override
    public boolean matchType(TokenType currentType) {
    	if(currentType == TokenType.Concat ){
    		return true;
    	}
        return false;
    }

}
