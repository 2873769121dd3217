/*
 * Root of a report tree. The HTML serializer walks its direct children and renders titles,
 * paragraphs, tables, images and sections.
 */
package com.velrator.cg.core.report;

public class Report extends AbstractElement
{
    public final static String REPORT_TYPE = "Image";
    
    public Report()
    {
        super(REPORT_TYPE);
    }
    
    /**
     * Overrides the base default, which rejects every child.
     */
    @Override
    protected boolean validChild( AbstractElement e )
    {
        if( e instanceof Title )
            return true;
        if( e instanceof Paragraph )
            return true;
        if( e instanceof Table )
            return true;
        if( e instanceof Image )
            return true;
        if( e instanceof Section )
            return true;
        
        return true;
    }
}
