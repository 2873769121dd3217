/*
 * Underlined, clickable style range for an ISymbolText. Its start is the symbol's start index
 * shifted by a base offset that the caller gives. The console viewer calls click when the user
 * clicks the range; click recolors the text and passes the click on to the symbol.
 */
package com.velrator.cg.views;

import com.velrator.cg.message.ISymbolText;

import org.eclipse.swt.graphics.Color;
import org.eclipse.ui.PlatformUI;

public class CGSymbolStyleRange extends CGStyleRange {

    ISymbolText sym = null;


    public CGSymbolStyleRange(ISymbolText sym, int startindex) {
        // The start is the base plus the symbol's start: a base of 100 and a symbol start of 7
        // give 107, with the symbol's own length. Font style 0 is SWT.NORMAL.
        super(startindex + sym.getStartIndex(), sym.getLength(), beforeclickforecolor, null, 0, null);
        this.sym = sym;

        underline = true;
    }

    public CGSymbolStyleRange(ISymbolText sym, int startindex, Color forcolor) {
        super(startindex + sym.getStartIndex(), sym.getLength(), forcolor, null, 0, null);
        this.sym = sym;

        underline = true;
    }

    /**
     * These shared colors are created once, when the class loads, on the workbench display, so the
     * workbench must be running before this class is first used.
     */
    static Color beforeclickforecolor = new Color(PlatformUI.getWorkbench().getDisplay(), 0, 0, 255);

    static Color afterclickforecolor = new Color(PlatformUI.getWorkbench().getDisplay(), 244, 119, 89);

    int startindex = 0;

    int count = 0;

    /**
     * Returns true only when this call actually changed the color to the after-click color, so the
     * caller redraws just then. The symbol's own click handler runs on every call.
     */
    public boolean click() {

        boolean needrefresh = false;

        count++;
        if (count > 0) {
            if (foreground != afterclickforecolor) {
                needrefresh = true;
                foreground = afterclickforecolor;
            }
        }

        if (sym != null) {
            sym.SymbolClick();
        }

        return needrefresh;
    }

    public ISymbolText getSymbolText() {
        return sym;
    }
}
