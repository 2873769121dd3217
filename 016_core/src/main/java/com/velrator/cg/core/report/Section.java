/*
 * Report element for a numbered, nestable heading block. It accepts paragraphs, tables, images and
 * nested sections, and rejects any other element.
 */
package com.velrator.cg.core.report;

public class Section extends AbstractElement
{

    public final static String SECTION_TYPE = "Section";
    
    public Section()
    {
        super(SECTION_TYPE);
    }
    
    @Override
    protected boolean validChild( AbstractElement e )
    {
        if( e instanceof Paragraph )
            return true;
        if( e instanceof Table )
            return true;
        if( e instanceof Image )
            return true;
        if( e instanceof Section )
            return true;
        
        return false;
    }
}
