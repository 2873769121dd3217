/*
 * Contract for anything that supplies a list of report elements.
 */
package com.velrator.cg.core.report;

import java.util.List;

public interface IReporter
{
    public List<AbstractElement> getElements();
}
