/*
 * Report element whose data is the caption text. It accepts only TableHead and TableBody children,
 * and addChild drops anything else.
 */
package com.velrator.cg.core.report;

public class Table extends AbstractElement
{
    public final static String TABLE_TYPE = "Table";
    
    public Table()
    {
        super(TABLE_TYPE);
    }
    
    protected boolean validChild( AbstractElement e )
    {
        if( e instanceof TableHead )
            return true;
        if( e instanceof TableBody )
            return true;
        
        return false;
    }
}
