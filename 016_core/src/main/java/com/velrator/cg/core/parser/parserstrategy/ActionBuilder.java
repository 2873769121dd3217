/*
 * Turns a template's syntax tree into a flat list of actions. The constructor registers three
 * groups of analyzers: statement, expression and operator. Each analyzer gets this builder and
 * calls back into gen and genExp for its child nodes. gen() walks the root's sibling chain. It
 * sends each statement to the first analyzer that matches its kind and inlines included templates
 * in place. It then lets the template extract modules from the finished list. includeChain holds
 * the include paths currently being expanded, which stops self-nesting includes.
 */
package com.velrator.cg.core.parser.parserstrategy;

import com.velrator.cg.core.parser.action.AbstractAction;
import com.velrator.cg.core.parser.expression.BooleanExpression;
import com.velrator.cg.core.parser.expression.ExistExpression;
import com.velrator.cg.core.parser.expression.Expression;
import com.velrator.cg.core.parser.expression.ValueExpression;
import com.velrator.cg.core.parser.parserstrategy.expression.AbstractSyntaxTreeExprAnalyzer;
import com.velrator.cg.core.parser.parserstrategy.expression.CallExprNodeAnalyzer;
import com.velrator.cg.core.parser.parserstrategy.expression.ConstExprNodeAnalyzer;
import com.velrator.cg.core.parser.parserstrategy.expression.IdExprNodeAnalyzer;
import com.velrator.cg.core.parser.parserstrategy.operator.AbstractSyntaxTreeOperatorAnalyzer;
import com.velrator.cg.core.parser.parserstrategy.operator.AndOperatorNodeAnalyzer;
import com.velrator.cg.core.parser.parserstrategy.operator.AssignOperatorNodeAnalyzer;
import com.velrator.cg.core.parser.parserstrategy.operator.ConcatAssignOperatorNodeAnalyzer;
import com.velrator.cg.core.parser.parserstrategy.operator.ConcatOperatorNodeAnalyzer;
import com.velrator.cg.core.parser.parserstrategy.operator.DotOperatorNodeAnalyzer;
import com.velrator.cg.core.parser.parserstrategy.operator.EqualOperatorNodeAnalyzer;
import com.velrator.cg.core.parser.parserstrategy.operator.LargerOperatorNodeAnalyzer;
import com.velrator.cg.core.parser.parserstrategy.operator.LeftBracketOperatorNodeAnalyzer;
import com.velrator.cg.core.parser.parserstrategy.operator.LeftParenOperatorNodeAnalyzer;
import com.velrator.cg.core.parser.parserstrategy.operator.NotEqualOperatorNodeAnalyzer;
import com.velrator.cg.core.parser.parserstrategy.operator.NotOperatorNodeAnalyzer;
import com.velrator.cg.core.parser.parserstrategy.operator.OrOperatorNodeAnalyzer;
import com.velrator.cg.core.parser.parserstrategy.operator.SmallerOperatorNodeAnalyzer;
import com.velrator.cg.core.parser.parserstrategy.statement.AbstractSyntaxTreeStmtAnalyzer;
import com.velrator.cg.core.parser.parserstrategy.statement.BuiltInFunctionStmtNodeAnalyzer;
import com.velrator.cg.core.parser.parserstrategy.statement.CommonStmtNodeAnalyzer;
import com.velrator.cg.core.parser.parserstrategy.statement.ForeachStmtNodeAnalyzer;
import com.velrator.cg.core.parser.parserstrategy.statement.GlobalStmtNodeAnalyzer;
import com.velrator.cg.core.parser.parserstrategy.statement.IfStmtNodeAnalyzer;
import com.velrator.cg.core.parser.parserstrategy.statement.InvokeStmtNodeAnalyzer;
import com.velrator.cg.core.parser.parserstrategy.statement.LiteralStmtNodeAnalyzer;
import com.velrator.cg.core.parser.parserstrategy.statement.LocalStmtNodeAnalyzer;
import com.velrator.cg.core.parser.parserstrategy.statement.ModuleStmtNodeAnalyzer;
import com.velrator.cg.core.parser.parserstrategy.statement.RegorStmtNodeAnalyzer;
import com.velrator.cg.core.parser.parserstrategy.statement.StyleStmtNodeAnalyzer;
import com.velrator.cg.core.parser.parserstrategy.statement.TagReplacementStmtNodeAnalyzer;
import com.velrator.cg.core.parser.parserstrategy.statement.UsercodeStmtNodeAnalyzer;
import com.velrator.cg.core.parser.template.Template;
import com.velrator.cg.core.parser.template.TemplateService;

import java.io.InputStream;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;
import java.util.List;

/**
 * 根据模板的语法树生成action链表
 * <p>
 */
public class ActionBuilder {
    /**语句解析器*/
    private List<AbstractSyntaxTreeStmtAnalyzer> stmtAnalyzerList;
    /**表达语句解析器*/
    private List<AbstractSyntaxTreeExprAnalyzer> exprAnalyzerList;
    /**操作符语句解析器*/
    private List<AbstractSyntaxTreeOperatorAnalyzer> opAnalyzerList;
    /**提供语法树根结点的解析器*/
    private ParserStrategy ps;
    /**模板*/
    private Template template;
    /**正在展开的include路径*/
    private Set<String> includeChain = new HashSet<String>();

    /**
     * Package-private; analyzers reach it through AbstractSyntaxTreeNodeAnalyzer.getTemplate.
     */
    Template getTemplate() {
        return template;
    }

    public ActionBuilder(Template tpl) {
        template = tpl;
        // The parser is read from the template once; gen() starts from its root node.
        ps = tpl.getParser();
        stmtAnalyzerList = new LinkedList<AbstractSyntaxTreeStmtAnalyzer>();
        // /将各种语句解析器放入list中
        stmtAnalyzerList.add(new ForeachStmtNodeAnalyzer(this));
        stmtAnalyzerList.add(new GlobalStmtNodeAnalyzer(this));
        stmtAnalyzerList.add(new LocalStmtNodeAnalyzer(this));

        stmtAnalyzerList.add(new IfStmtNodeAnalyzer(this));

        stmtAnalyzerList.add(new InvokeStmtNodeAnalyzer(this));
        stmtAnalyzerList.add(new LiteralStmtNodeAnalyzer(this));
        stmtAnalyzerList.add(new ModuleStmtNodeAnalyzer(this));
        stmtAnalyzerList.add(new TagReplacementStmtNodeAnalyzer(this));
        stmtAnalyzerList.add(new BuiltInFunctionStmtNodeAnalyzer(this));
        stmtAnalyzerList.add(new CommonStmtNodeAnalyzer(this));
        stmtAnalyzerList.add(new UsercodeStmtNodeAnalyzer(this));
        stmtAnalyzerList.add(new RegorStmtNodeAnalyzer(this));
        stmtAnalyzerList.add(new StyleStmtNodeAnalyzer(this));
        exprAnalyzerList = new LinkedList<AbstractSyntaxTreeExprAnalyzer>();
        // These are tried only for nodes that are not operators, and are matched on the node's
        // expression kind.
        exprAnalyzerList.add(new CallExprNodeAnalyzer(this));
        exprAnalyzerList.add(new ConstExprNodeAnalyzer(this));
        exprAnalyzerList.add(new IdExprNodeAnalyzer(this));
        opAnalyzerList = new LinkedList<AbstractSyntaxTreeOperatorAnalyzer>();
        // Operator analyzers are matched on the token type of the operator node, in this order,
        // first match wins.
        opAnalyzerList.add(new AndOperatorNodeAnalyzer(this));
        opAnalyzerList.add(new AssignOperatorNodeAnalyzer(this));
        opAnalyzerList.add(new ConcatAssignOperatorNodeAnalyzer(this));

        opAnalyzerList.add(new ConcatOperatorNodeAnalyzer(this));
        opAnalyzerList.add(new DotOperatorNodeAnalyzer(this));
        opAnalyzerList.add(new EqualOperatorNodeAnalyzer(this));
        opAnalyzerList.add(new LargerOperatorNodeAnalyzer(this));
        opAnalyzerList.add(new SmallerOperatorNodeAnalyzer(this));
        opAnalyzerList.add(new LeftBracketOperatorNodeAnalyzer(this));
        opAnalyzerList.add(new LeftParenOperatorNodeAnalyzer(this));

        opAnalyzerList.add(new NotEqualOperatorNodeAnalyzer(this));
        opAnalyzerList.add(new NotOperatorNodeAnalyzer(this));
        opAnalyzerList.add(new OrOperatorNodeAnalyzer(this));
    }

    /**
     * build嵌套的action链表，并从中提取模块
     *
     * @return
     */
    public List<AbstractAction> gen() {

        // The root's sibling chain is the list of top-level statements.
        List<AbstractAction> actionList = gen(ps.getRootNode());
        // Runs after the whole list is built, so actions inlined from included templates are part
        // of what the template sees.
        template.extractModules(actionList);
        return actionList;
    }

    /**
     * 生成actionList
     * <p>
     * 从tree开始逐个遍历同级结点：语句结点交给匹配的语句解析器生成action，include语句展开被包含的模板；
     * 表达式结点出现在此处时报错。
     *
     * @param tree
     * @return List<AbstractAction>
     */
    List<AbstractAction> gen(SyntaxTreeNode tree) {

        List<AbstractAction> actionList = new LinkedList<AbstractAction>();
        // Only siblings are walked here; child nodes are reached when an analyzer calls gen or
        // genExp on them.
        while (tree != null) {
            AbstractAction action = null;
            switch (tree.getNodeKind()) {
                case STMTK:
                    if (tree.getStmtKind() == StmtKind.IncludeK) {
                        // Include actions are added straight into actionList, so action stays null
                        // and nothing else is added for this node.
                        genIncludeStmt(tree, actionList);
                        break;
                    }
                    action = genStmt(tree);
                    break;
                case EXPK:
                    // An expression node at this level yields no action; the error is counted by
                    // the shared reporter and the walk goes on with the next sibling.
                    ErrorReporter.getInstance().printError(
                            "Expression should not appear in the topmost nodes");
                    break;
                default:
                    break;
            }
            // Null when no statement analyzer matched or buildAction gave null; such nodes leave
            // no entry.
            if (action != null) {
                actionList.add(action);
            }
            tree = tree.getSibling();
        }

        return actionList;
    }

    void genIncludeStmt(SyntaxTreeNode tree, List<AbstractAction> actionList) {
        InputStream included = null;
        // The path is read from the node's own token, or from its first child's token when the
        // node has none.
        String path = tree.getToken() != null
                ? tree.getToken().getValue() : tree.getChild(0).getToken().getValue();
        // Example: if template B includes B, the inner include finds B already in the chain,
        // reports an error and adds no actions.
        if (includeChain.contains(path)) {
            ErrorReporter.getInstance().printError("Recursive include of template: " + path);
            return;
        }
        // Without a project no stream is looked up, and the include adds nothing and reports no
        // error; a null stream is handled the same way.
        if (template.getProject() != null) {
            included = TemplateService.getTemplateStream(path, template.getProject());
        }
        if (included != null) {
            // The included template is parsed with the same project, so includes nested inside it
            // are resolved against that project too.
            Template tmpTemplate = new Template(included, template.getProject());
            // The included template is expanded recursively through gen, so includes nested inside
            // it are also inlined; a path already being expanded is reported and not expanded again.
            List<AbstractAction> preActionList;
            // The path is added before recursing and removed in finally, so the chain holds only
            // the includes that are open right now, even if gen throws; a template included twice
            // one after the other is expanded both times.
            includeChain.add(path);
            try {
                preActionList = gen(tmpTemplate.getParser().getRootNode());
            } finally {
                includeChain.remove(path);
            }
            // The included actions take the place of the include statement, in their original
            // order.
            actionList.addAll(preActionList);
        }
    }

    /**
     * 依次匹配语句解析器，由第一个匹配的解析器生成action
     *
     * @param tree
     * @return AbstractAction
     */
    AbstractAction genStmt(SyntaxTreeNode tree) {
        // Statement analyzers are matched on the node's statement kind.
        for (AbstractSyntaxTreeStmtAnalyzer currentSignature : stmtAnalyzerList) {
            if (currentSignature.matchType(tree.getStmtKind())) {
                return currentSignature.buildAction(tree);
            }
        }
        // Returns null after reporting; gen then skips the node.
        ErrorReporter.getInstance().printError("Unrecognized statement");
        return null;
    }

    /**
     * 层层匹配符合要求的表达语句分析器
     *
     * @param tree
     * @return Expression
     */
    Expression genExp(SyntaxTreeNode tree) {
        // Operator nodes are dispatched on their token type, all other nodes on their expression
        // kind.
        if (tree.geExpKind() == SyntaxTreeNode.ExpKind.OPK) {
            for (AbstractSyntaxTreeOperatorAnalyzer currSignature : opAnalyzerList) {
                if (currSignature.matchType(tree.getToken().getType())) {
                    return currSignature.buildExp(tree);
                }
            }
            // No matching analyzer yields null without reporting an error here; callers get the
            // null.
            return null;
        } else {
            for (AbstractSyntaxTreeExprAnalyzer currSignature : exprAnalyzerList) {
                if (currSignature.matchType(tree.geExpKind())) {
                    return currSignature.buildExp(tree);
                }
            }
            return null;
        }

    }

    /**
     * expression类型的确认
     *
     * @param exp
     * @return BooleanExpression
     */
    BooleanExpression convertToBoolenExpression(Expression exp) {
        // / 按BooleanExpression和ValueExpression归类处理，其他类型返回null
        if (exp instanceof BooleanExpression) {
            // Boolean expressions pass through unchanged.
            return (BooleanExpression) exp;
        } else if (exp instanceof ValueExpression) {
            // / ValueExpression包装为存在性判断
            return new ExistExpression((ValueExpression) exp);
        } else {
            // Any other type, and a null exp (instanceof is false for null), gives null.
            return null;
        }
    }

}
