/*
 * Leaf element holding a centred main heading; it is rendered only as a direct child of the
 * report.
 */
package com.velrator.cg.core.report;

public class Title extends AbstractElement
{
    public final static String TITLE_TYPE = "Title";
    public Title()
    {
        super(TITLE_TYPE);
    }
}
