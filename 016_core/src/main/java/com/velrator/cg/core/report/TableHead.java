/*
 * Container for a table's header rows. It accepts only TableRow children, which are rendered
 * inside a thead block.
 */
package com.velrator.cg.core.report;

public class TableHead extends AbstractElement
{

    public final static String TABLE_HEAD_TYPE = "TableHead";
    
    public TableHead()
    {
        super(TABLE_HEAD_TYPE);
    }
    
    protected boolean validChild( AbstractElement e )
    {
        if( e instanceof TableRow )
            return true;
        
        return false;
    }
}
