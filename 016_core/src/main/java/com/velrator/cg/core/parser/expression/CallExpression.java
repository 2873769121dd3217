/*
 * Evaluates a named call in a template. The arguments are evaluated to strings first. A template
 * module with that name is tried, and only when it yields no code is a built-in function from the
 * symbol table's built-in tag dictionary invoked. The CALL_RETURN marker stands for a call that
 * ran but produced no text, so enclosing concatenations, dereferences and argument lists can drop
 * it instead of printing it.
 */
package com.velrator.cg.core.parser.expression;

import com.velrator.cg.core.parser.buildinfunction.BuiltInFunction;
import com.velrator.cg.core.parser.tagstrategy.TagDictionary;
import com.velrator.cg.core.parser.template.Template;

import java.util.LinkedList;
import java.util.List;

public class CallExpression implements ValueExpression {
    /**
     * Sentinel compared by value in ConcatValueExpression and DereferenceValueExpression, which
     * declares its own copy of the same text.
     */
    static final String CALL_RETURN = "__keepInTheScope__";

    private Template mtemplate;
    private String mfunctionName;
    private List<ValueExpression> marguments;

    public CallExpression(Template template, String functionName, List<ValueExpression> arguments) {
        mtemplate = template;
        mfunctionName = functionName;
        marguments = arguments;
    }

    @Override
    public boolean exist() {
        // Modules take precedence over built-ins, the same order value() uses.
        if (mtemplate.getModule(mfunctionName) != null) {
            return true;
        }

        TagDictionary buildIn = mtemplate.getSymbolTable().getBuildInFunctionTag();
        if(buildIn == null){
            return false;
        }
        
        BuiltInFunction callback = buildIn.getTagFunction(mfunctionName);
        if (callback != null) {
            return true;
        }

        return false;
    }

    @Override
    public String value() {

        // Stays null when there are no arguments or when every argument evaluated to null or the
        // marker, so f(g()) with g returning nothing passes null rather than an empty list.
        List<String> arguments = null;
        if (marguments != null) {
            arguments = new LinkedList<String>();
            for (ValueExpression arg : marguments) {
                String v = arg.value();
                if (v != null && !v.equals(CALL_RETURN))
                    arguments.add(v);
            }
            if (arguments.isEmpty())
                arguments = null;
        }

        // A non-null builder means a module matched, and its text is returned without consulting
        // built-ins.
        StringBuilder builderBuffer = mtemplate.getModuleCode(mfunctionName, arguments);
        if (builderBuffer != null) {
            return builderBuffer.toString();
        }

        TagDictionary buildIn = mtemplate.getSymbolTable().getBuildInFunctionTag();
        if(buildIn == null){
            return null;
        }
        
        BuiltInFunction callback = buildIn.getTagFunction(mfunctionName);
        if (callback != null) {
            String ret = callback.callBack(arguments);
            // A null from the callback becomes the marker, so callers can tell a call with no
            // output from an unknown function, which returns null below.
            if (ret == null)
                ret = CALL_RETURN;
            return ret;
        }
        return null;
    }

    public String getCallName() {
        return mfunctionName;
    }
}
