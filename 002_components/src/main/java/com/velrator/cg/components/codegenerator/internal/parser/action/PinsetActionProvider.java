/*
 * Gives the template engine a new PinsetAction for each request, bound to the given template and
 * value expression, so pinset properties collected by one action are never shared with another.
 */
package com.velrator.cg.components.codegenerator.internal.parser.action;

import com.velrator.cg.core.parser.action.AbstractAction;
import com.velrator.cg.core.parser.buildinfunction.IBuiltInActionProvider;
import com.velrator.cg.core.parser.expression.ValueExpression;
import com.velrator.cg.core.parser.template.Template;

/**
 * PinsetActionProvider class is responsible for creating PinsetAction instances according to requirements.
 *
 */
public class PinsetActionProvider implements IBuiltInActionProvider{

    @Override
    public AbstractAction getAction(Template template, ValueExpression value) {
        return new PinsetAction(template, value);
    }

}
