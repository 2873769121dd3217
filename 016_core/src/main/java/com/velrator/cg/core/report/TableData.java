/*
 * Leaf element holding one cell's text; it accepts no children.
 */
package com.velrator.cg.core.report;

public class TableData extends AbstractElement
{
    public final static String TABLE_DATA_TYPE = "TableData";
    
    public TableData()
    {
        super(TABLE_DATA_TYPE);
    }
}
