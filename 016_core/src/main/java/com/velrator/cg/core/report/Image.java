/*
 * Report element that holds an in-memory picture. It accepts no children, and the HTML serializer
 * writes nothing for it.
 */
package com.velrator.cg.core.report;

import java.awt.image.BufferedImage;

public class Image extends AbstractElement
{
    public final static String IMAGE_TYPE = "Image";
    
    private BufferedImage image;
    
    public Image()
    {
        super(IMAGE_TYPE);
    }
    
    public BufferedImage getImage()
    {
        return image;
    }
    
    public void setImage( BufferedImage i )
    {
        image = i;
    }
}
