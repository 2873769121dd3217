/*
 * Toolbar contribution item that always shows its action's text. The first time any instance fills
 * a toolbar with a font that has font data, that toolbar's font is replaced by one a point
 * smaller. Because the flag is static, later toolbars keep their own fonts.
 */
package com.velrator.cg.views;

import org.eclipse.jface.action.IAction;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.ToolBar;

public class TextActionContributionItem extends CGActionContributionItem 
{

   
    public TextActionContributionItem(IAction action)
    {
        super(action);

    }
    
    
    {
        // Instance initializer, run after super(action), so every instance is in forced-text mode.
        setMode(MODE_FORCE_TEXT);
    }
    
    /**
     * Shared by all instances: once any toolbar has been shrunk, no other toolbar is changed.
     */
    static boolean hasfontset = false;
    @Override
    public void fill(ToolBar parent, int index)
    {           
        if(!hasfontset)
        {
            Font f = parent.getFont();
            FontData[] datas = f.getFontData();
            if(datas.length > 0 )
            {
                // Only the first FontData entry is shrunk, for example from 9 to 8 points.
                datas[0].setHeight(datas[0].getHeight() - 1);
                Font f1 = new Font(f.getDevice(),datas[0]);
                parent.setFont(f1);
                hasfontset = true;
            }
        }
       
        super.fill(parent, index);
    }

    
    
   
    

    
}
