/*
 * Text viewer for the code generator console. It draws the console's own style ranges and makes
 * symbol ranges clickable. Style lookups are passed to CodeGeneratorConsole. Mouse events show a
 * hand cursor over symbol ranges, recolor a symbol when it is clicked, and run a message assistant
 * on double-click. Document events clear the stored ranges whenever a change inserts empty text.
 */
package com.velrator.cg.views;

import com.velrator.cg.interop.message.ComCoreMessageAssistant;

import java.util.ArrayList;

import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IDocumentListener;
import org.eclipse.swt.custom.LineStyleEvent;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.console.TextConsole;
import org.eclipse.ui.internal.console.IOConsoleViewer;

public class CodeGeneratorConsoleView extends IOConsoleViewer implements IDocumentListener {

    CodeGeneratorConsole cgconsole;

    public CodeGeneratorConsoleView(Composite parent, TextConsole console) {
        super(parent, console);

        // The console must be a CodeGeneratorConsole; any other console type makes this cast fail.
        cgconsole = (CodeGeneratorConsole) console;
        getDocument().addDocumentListener(this);
        getTextWidget().addMouseListener(this);
    }

    @Override
    public void mouseExit(MouseEvent e) {
        super.mouseExit(e);
        getTextWidget().setCursor(getTextCursor());
    }

    @Override
    public void mouseMove(MouseEvent e) {
        if (getTextWidget().getCursor() != getTextCursor()) {
            getTextWidget().setCursor(getTextCursor());
        }
        Point p = new Point(e.x, e.y);
        int start = getOffsetAtLocation(p);
        // Length 0 asks for the ranges that cover this single offset, and only the first result is
        // used. Plain ranges come before symbol ranges in that list, so a plain range over the
        // same offset hides a symbol.
        ArrayList<StyleRange> ranges = getStyleRanges(start, 0);
        if (ranges.size() > 0) {
            StyleRange range = ranges.get(0);
            if (range instanceof CGSymbolStyleRange) {
                getTextWidget().setCursor(getHandCursor());
            }
        }
    }


    /**
     * StyledText throws when the point is not over a character; that case is turned into -1.
     */
    private int getOffsetAtLocation(Point p) {
        int result = -1;
        try {
            result = getTextWidget().getOffsetAtLocation(p);
        } catch (Exception e) {
        }
        return result;
    }


    @Override
    public void mouseUp(MouseEvent e) {
        // Only the first mouse button activates symbols.
        if (e.button == 1) {

            Point p = new Point(e.x, e.y);
            int start = getOffsetAtLocation(p);
            if (start >= 0) {
                ArrayList<StyleRange> ranges = getStyleRanges(start, 0);
                if (ranges.size() > 0) {
                    StyleRange range = ranges.get(0);
                    if (range instanceof CGSymbolStyleRange) {
                        // Redraws only when the click changed the range's color.
                        boolean needrefresh = ((CGSymbolStyleRange) range).click();
                        if (needrefresh) {
                            getTextWidget().redraw();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void mouseDoubleClick(MouseEvent e) {
        Point p = new Point(e.x, e.y);
        int start = getOffsetAtLocation(p);

        ArrayList<StyleRange> ranges = getStyleRanges(start, 0);
        if (ranges.size() > 0) {
            StyleRange range = ranges.get(0);
            // Symbol ranges are CGStyleRange too, but they are built with no assistant, so
            // double-clicking one does nothing here.
            if (range instanceof CGStyleRange) {
                ComCoreMessageAssistant assistant = ((CGStyleRange) range).getComCoreMessageAssistant();
                if (assistant != null) {
                    assistant.DoDefaultAction();
                }
            }
        }
    }

    @Override
    public void doOperation(int operation) {
        super.doOperation(operation);

        // Passing the operation on keeps the console's stored ranges in step, so a ClearAll from
        // the viewer also drops all styling.
        cgconsole.doOperation(operation);
    }

    public void lineGetStyle(LineStyleEvent event) {
        super.lineGetStyle(event);

        if (cgconsole != null) {
            int start = event.lineOffset;
            ArrayList<StyleRange> styles = getStyleRanges(start, event.lineText.length());

            // When the console has ranges for the line, they replace the styles the superclass set
            // rather than being added to them; when it has none, those styles stay.
            if (styles != null && styles.size() > 0) {
                StyleRange[] array = new StyleRange[styles.size()];
                event.styles = styles.toArray(array);
            }
        }
    }

    public ArrayList<StyleRange> getStyleRanges(int start, int length) {
        return cgconsole.getStyleRanges(start, length);
    }

    public void documentAboutToBeChanged(DocumentEvent event) {

    }

    public void documentChanged(DocumentEvent event) {
        // Any change that inserts no text, such as clearing the console or deleting text, drops
        // every stored range.
        if (event.fText.equalsIgnoreCase("")) {
            cgconsole.doOperation(CodeGeneratorConsole.ClearAll);
        }
    }

}
