/*
 * Maps a template and a value expression to an action object.
 */
package com.velrator.cg.core.parser.buildinfunction;

import com.velrator.cg.core.parser.action.AbstractAction;
import com.velrator.cg.core.parser.expression.ValueExpression;
import com.velrator.cg.core.parser.template.Template;

public interface IBuiltInActionProvider {
    AbstractAction getAction(Template tmpl, ValueExpression processRange);
}
