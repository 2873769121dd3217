package com.velrator.cg.core.parser.parserstrategy.operator;

import com.velrator.cg.core.parser.expression.Expression;
import com.velrator.cg.core.parser.parserstrategy.AbstractSyntaxTreeNodeAnalyzer;
import com.velrator.cg.core.parser.parserstrategy.ActionBuilder;
import com.velrator.cg.core.parser.parserstrategy.SyntaxTreeNode;
import com.velrator.cg.core.parser.tokenstrategy.TokenType;

/**
 * An abstract syntax tree node analyzer which contains an operator builtin.
 *
 */
public abstract class AbstractSyntaxTreeOperatorAnalyzer extends AbstractSyntaxTreeNodeAnalyzer {

    /**
     * Constructor. Create a Operator Analyzer with the action builder.
     *
     * @param template action builder
     */
    public AbstractSyntaxTreeOperatorAnalyzer(ActionBuilder template) {
        // The builder is held by the base analyzer; subclasses reach it through getTemplate(), for
        // example to get the symbol table for dereference chains.
        super(template);
    }

    /**
     * Check if the token type belong to a certain class of operator analyzer, <br/>.
     *
     * @param currentType current token type.
     * @return true if the type check success.
     */
    public abstract boolean matchType(TokenType currentType);

    /**
     * Build a expression from a syntax tree operator node.
     *
     * @param currentNode normally is a operator node.
     * @return built an expression
     */
    public abstract Expression buildExp(SyntaxTreeNode currentNode);

}
