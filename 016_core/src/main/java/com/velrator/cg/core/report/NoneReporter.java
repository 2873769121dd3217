/*
 * Reporter that contributes nothing: each call returns a new, empty, mutable list.
 */
package com.velrator.cg.core.report;

import java.util.LinkedList;
import java.util.List;

public class NoneReporter implements IReporter
{

    @Override
    public List<AbstractElement> getElements()
    {
        return new LinkedList<AbstractElement>();
    }

}
