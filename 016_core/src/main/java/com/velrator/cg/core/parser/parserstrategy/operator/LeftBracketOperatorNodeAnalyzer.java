/*
 * Builds indexed access from LeftBracket operator nodes and shares the DereferenceValueExpression
 * chain that member access uses. buildExp generates both children. It appends the index to an
 * existing left-hand dereference, or starts a new dereference from the base and the index.
 */
package com.velrator.cg.core.parser.parserstrategy.operator;

import com.velrator.cg.core.parser.expression.CompositeValueExpression;
import com.velrator.cg.core.parser.expression.DereferenceValueExpression;
import com.velrator.cg.core.parser.expression.Expression;
import com.velrator.cg.core.parser.expression.IdExpression;
import com.velrator.cg.core.parser.expression.LiteralExpression;
import com.velrator.cg.core.parser.expression.ValueExpression;
import com.velrator.cg.core.parser.parserstrategy.ActionBuilder;
import com.velrator.cg.core.parser.parserstrategy.SyntaxTreeNode;
import com.velrator.cg.core.parser.tokenstrategy.TokenType;

import java.util.LinkedList;
import java.util.List;

/**
 * Left bracket (array index) identifier node analyzer.
 *
 */
public class LeftBracketOperatorNodeAnalyzer extends AbstractSyntaxTreeOperatorAnalyzer {
    public LeftBracketOperatorNodeAnalyzer(ActionBuilder template) {
        super(template);
    }

    @Override
    public Expression buildExp(SyntaxTreeNode currentNode) {
        // Unlike the dot analyzer, the right child is kept as generated, so an identifier or any
        // other value expression can serve as the index.
        ValueExpression leftChild = (ValueExpression) genExp(currentNode.getChild(0));
        ValueExpression rightChild = (ValueExpression) genExp(currentNode.getChild(1));
        // Example: for a.b[i] the dot node already returns [a, b], so i is appended, giving [a, b,
        // i]. Likewise a[i][j] gives [a, i, j].
        if (leftChild instanceof DereferenceValueExpression) {
            (((CompositeValueExpression) leftChild)).append(rightChild);
        } else {
        	// An identifier base becomes a literal of its name, so a chain started here begins the
        	// same way as one started by a dot.
        	if(leftChild instanceof IdExpression){
        		leftChild = new LiteralExpression(((IdExpression) leftChild).getName());
        	}
            List<ValueExpression> values = new LinkedList<ValueExpression>();
            values.add(leftChild);
            values.add(rightChild);
            leftChild = new DereferenceValueExpression(getTemplate().getSymbolTable(), values);
        }

        return leftChild;
    }

    @Override
    public boolean matchType(TokenType currentType) {
    	if(currentType == TokenType.LeftBracket ){
    		return true;
    	}
        return false;
    }
}
