/*
 * Leaf report element whose data text is rendered as an HTML paragraph.
 */
package com.velrator.cg.core.report;

public class Paragraph extends AbstractElement
{
    public final static String PARAGRAPH_TYPE = "Paragraph";
    
    public Paragraph()
    {
        super(PARAGRAPH_TYPE);
    }
}
