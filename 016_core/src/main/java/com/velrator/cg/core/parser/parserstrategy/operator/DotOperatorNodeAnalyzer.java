/*
 * Builds member-access chains from Dot operator nodes as DereferenceValueExpression objects that
 * hold the template's symbol table. buildExp generates both children. It turns a right-hand
 * identifier into a LiteralExpression of its name. It then appends that value to a left-hand
 * dereference, or starts a new dereference from the left (an identifier there also becomes a
 * literal) and the right.
 */
package com.velrator.cg.core.parser.parserstrategy.operator;

import com.velrator.cg.core.parser.expression.CompositeValueExpression;
import com.velrator.cg.core.parser.expression.DereferenceValueExpression;
import com.velrator.cg.core.parser.expression.Expression;
import com.velrator.cg.core.parser.expression.IdExpression;
import com.velrator.cg.core.parser.expression.LiteralExpression;
import com.velrator.cg.core.parser.expression.ValueExpression;
import com.velrator.cg.core.parser.parserstrategy.ActionBuilder;
import com.velrator.cg.core.parser.parserstrategy.ErrorReporter;
import com.velrator.cg.core.parser.parserstrategy.SyntaxTreeNode;
import com.velrator.cg.core.parser.tokenstrategy.TokenType;

import java.util.LinkedList;
import java.util.List;

/**
 * Dot operator node analyzer.
 *
 */
public class DotOperatorNodeAnalyzer extends AbstractSyntaxTreeOperatorAnalyzer {
    public DotOperatorNodeAnalyzer(ActionBuilder template) {
        super(template);
    }

    @Override
    public Expression buildExp(SyntaxTreeNode currentNode) {
        ValueExpression leftChild = (ValueExpression) genExp(currentNode.getChild(0));
        ValueExpression rightChild = (ValueExpression) genExp(currentNode.getChild(1));

        // The member after the dot must be a plain identifier, and only its name is kept as a
        // literal path segment.
        if (rightChild instanceof IdExpression) {
            rightChild = new LiteralExpression(((IdExpression) rightChild).getName());
        } else {
            // Only an error is printed here, and the unconverted right value is still added to the
            // chain below.
            ErrorReporter.getInstance().printError("Cannot find expected id");
        }
        // Example: for a.b.c the inner node yields a dereference of [a, b], and the outer node
        // appends c to it, giving [a, b, c].
        if (leftChild instanceof DereferenceValueExpression) {
            (((CompositeValueExpression) leftChild)).append(rightChild);
        } else {
        	if(leftChild instanceof IdExpression){
        		leftChild = new LiteralExpression(((IdExpression) leftChild).getName());
        	}
            List<ValueExpression> values = new LinkedList<ValueExpression>();
            values.add(leftChild);
            values.add(rightChild);
            // getTemplate() is the ActionBuilder passed to the constructor, and it supplies the
            // symbol table the dereference will use.
            leftChild = new DereferenceValueExpression(getTemplate().getSymbolTable(), values);
        }
        return leftChild;
    }

    @Override
    public boolean matchType(TokenType currentType) {
    	if(currentType == TokenType.Dot ){
    		return true;
    	}
        return false;
    }

}
