/*
 * Base for node analyzers: it keeps the ActionBuilder that the subclass passes in and forwards
 * four calls to it (action generation, expression generation, template lookup and boolean
 * conversion), so an analyzer can turn a node's children into actions or expressions through the
 * same builder that dispatched the node.
 */
package com.velrator.cg.core.parser.parserstrategy;

import com.velrator.cg.core.parser.action.AbstractAction;
import com.velrator.cg.core.parser.expression.BooleanExpression;
import com.velrator.cg.core.parser.expression.Expression;
import com.velrator.cg.core.parser.template.Template;

import java.util.List;

/**
 * 语法树结点解析器的抽象类
 * <p>
 */
public abstract class AbstractSyntaxTreeNodeAnalyzer {
    /**
     * 重用的action builder
     */
    private ActionBuilder mbuilder;

    /**
     * 带参构造方法，保存ActionBuilder对象
     *
     * @param builder
     */
    protected AbstractSyntaxTreeNodeAnalyzer(ActionBuilder builder) {
        mbuilder = builder;
    }

    /**
     * Returns the actions for tree and for every sibling after it, so a subclass passes the first
     * node of a body, not each statement.
     */
    protected List<AbstractAction> gen(SyntaxTreeNode tree) {
        return mbuilder.gen(tree);
    }

    protected Expression genExp(SyntaxTreeNode tree) {
        return mbuilder.genExp(tree);
    }

    protected Template getTemplate() {
        return mbuilder.getTemplate();
    }

    protected BooleanExpression convertToBoolenExpression(Expression exp) {
        return mbuilder.convertToBoolenExpression(exp);
    }

}
