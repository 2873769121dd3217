/*
 * One table row. It accepts only TableData cells, which are written in insertion order.
 */
package com.velrator.cg.core.report;

public class TableRow extends AbstractElement
{
    public final static String TABLE_ROW_TYPE = "TableRow";
    
    public TableRow()
    {
        super(TABLE_ROW_TYPE);
    }
    
    protected boolean validChild( AbstractElement e )
    {
        if( e instanceof TableData )
            return true;
        
        return false;
    }
}
