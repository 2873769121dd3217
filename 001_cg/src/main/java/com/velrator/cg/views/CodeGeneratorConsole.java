/*
 * Console that keeps its own styling for generator output: a list of plain style ranges ordered by
 * start, and a map from each symbol to its clickable range. The viewer asks getStyleRanges for
 * each line and for the offset under the mouse. SetTextStyle and setCGSymbolStyleRange add ranges,
 * and doOperation with ClearAll drops both sets together; the viewer triggers that when a document
 * change inserts empty text.
 */
package com.velrator.cg.views;

import com.velrator.cg.interop.message.ComSymbolText;
import com.velrator.cg.message.ISymbolText;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.ui.console.IConsoleView;
import org.eclipse.ui.console.IOConsole;
import org.eclipse.ui.part.IPageBookViewPage;

public class CodeGeneratorConsole extends IOConsole {
    public CodeGeneratorConsole(String name, ImageDescriptor imageDescriptor) {
        super(name, imageDescriptor);
    }

    /**
     * Keeps the page it creates and marks it read-only, so the output cannot be edited in the
     * console.
     */
    public IPageBookViewPage createPage(IConsoleView view) {
        page = new CodeGeneratorConsolePage(this, view);
        page.setReadOnly();
        return page;
    }

    CodeGeneratorConsolePage page;

    /**
     * Returns ranges that lie wholly inside [start, start+length) or wholly cover it; partial
     * overlaps are left out. For a window of 10 to 20, a range at 12 of length 5 and one at 5 of
     * length 20 are returned, but not one at 5 of length 10.
     */
    public ArrayList<StyleRange> getStyleRanges(int start, int length) {
        ArrayList<StyleRange> array = new ArrayList<StyleRange>();
        for (int i = 0; i < ranges.size(); i++) {
            StyleRange range = ranges.get(i);
            if (range.start >= start && range.start + range.length <= start + length) {
                array.add(range);
            } else if (range.start <= start && range.start + range.length >= start + length) {
                array.add(range);
            } else if (range.start > start + length) {
                break;
            }
        }
        // Symbol ranges come from a hash map with no order, so each one is checked, and they
        // always come after the plain ranges in the result.
        ArrayList<CGSymbolStyleRange> tempranges = new ArrayList<CGSymbolStyleRange>(symrangs.values());
        for (int i = 0; i < tempranges.size(); i++) {
            StyleRange range = tempranges.get(i);
            if (range.start >= start && range.start + range.length <= start + length) {
                array.add(range);
            } else if (range.start <= start && range.start + range.length >= start + length) {
                array.add(range);
            }
        }
        return array;
    }

    public static int ClearAll = 0xffff;

    public void doOperation(int operation) {
        if (operation == ClearAll) {
            maxindex = -1;
            ranges.clear();
            symrangs.clear();
        }
    }

    ArrayList<StyleRange> ranges = new ArrayList<StyleRange>();

    int maxindex = -1;

    /**
     * Accepts a range only if it starts after every range accepted so far, which keeps the list
     * sorted. After a range at 40, any range starting at 40 or earlier is ignored.
     */
    public void SetTextStyle(StyleRange range) {
        if (range.start > maxindex) {
            maxindex = range.start;

            ranges.add(range);
        }
    }

    HashMap<ISymbolText, CGSymbolStyleRange> symrangs = new HashMap<ISymbolText, CGSymbolStyleRange>();

    /**
     * A symbol that is already present keeps its first range; later calls with a different start
     * are ignored.
     */
    public void setCGSymbolStyleRange(ISymbolText sym, int start) {
        if (symrangs.containsKey(sym) == false) {
            CGSymbolStyleRange range = new CGSymbolStyleRange(sym, start);
            symrangs.put(sym, range);
        }
    }

    /**
     * Returns null when no range has been registered for this symbol.
     */
    public CGSymbolStyleRange getComSymbolText(ComSymbolText sym) {
        if (symrangs.containsKey(sym) == true) {
            return symrangs.get(sym);
        }

        return null;
    }
}
