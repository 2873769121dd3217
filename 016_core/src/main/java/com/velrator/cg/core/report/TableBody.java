/*
 * Container for a table's body rows. It accepts only TableRow children, and their typed indexes
 * drive the row striping.
 */
package com.velrator.cg.core.report;

public class TableBody extends AbstractElement
{
    public final static String TABLE_BODY_TYPE = "TableBody";
    
    public TableBody()
    {
        super(TABLE_BODY_TYPE);
    }
    
    protected boolean validChild( AbstractElement e )
    {
        if( e instanceof TableRow )
            return true;
        
        return false;
    }
}
