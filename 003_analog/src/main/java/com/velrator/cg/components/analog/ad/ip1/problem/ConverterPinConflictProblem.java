/*
 * A pin-category error problem for a converter pin conflict, built from a setting label and the
 * conflicting selection. getType returns a fixed code, name, PIN category and ERROR severity.
 * getDescription formats the D/A conflict message with both values and caches the result. The
 * source has an empty name and does nothing on navigate, and no solutions are offered.
 */
package com.velrator.cg.components.analog.ad.ip1.problem;

import com.velrator.cg.components.analog.da.ip1.Messages;
import com.velrator.cg.core.service.problem.IProblem;
import com.velrator.cg.core.service.problem.IProblemSource;
import com.velrator.cg.core.service.problem.IProblemType;
import com.velrator.cg.core.service.problem.ISolution;

import java.util.Collection;
import java.util.HashSet;

public class ConverterPinConflictProblem implements IProblem
{
    /**
     * Cached description; null until the first getDescription call fills it.
     */
    private String conflictMsg;
    private String button;
    private String select;

    public ConverterPinConflictProblem(String button, String select)
    {
        this.select = select;
        this.button = button;
    }

    @Override
    public IProblemType getType()
    {
        // A new anonymous type object is returned on every call.
        return new IProblemType()
        {

            @Override
            public String getCode()
            {
                return "E04010003";
            }

            @Override
            public IProblemType.Type getType()
            {
                return IProblemType.Type.PIN;
            }

            @Override
            public IProblemType.Severity getSeverity()
            {
                return IProblemType.Severity.ERROR;
            }

            @Override
            public String getName()
            {
                return "Pin Confliction";
            }
        };
    }

    @Override
    public String getDescription()
    {
        if (conflictMsg != null)
            return conflictMsg;
        // Slot 0 is the label and slot 1 is the selection, e.g. Messages.adChannelSelection and
        // "ANI2".
        String[] parameters = new String[2];
        parameters[0] = button;
        parameters[1] = select;
        StringBuilder result = new StringBuilder(Messages.bind(Messages.daConflictError, parameters));
        conflictMsg = result.toString();
        return conflictMsg;
    }

    @Override
    public IProblemSource getSource()
    {
        return new IProblemSource()
        {

            @Override
            public String getName()
            {
                return "";
            }

            @Override
            public void navigate()
            {
            }
        };
    }

    @Override
    public Collection<ISolution> getSolutions()
    {
        // A new empty set on each call.
        return new HashSet<ISolution>();
    }
}
