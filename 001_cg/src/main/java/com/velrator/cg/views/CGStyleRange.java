/*
 * SWT style range that can also carry a ComCoreMessageAssistant, which the console viewer looks up
 * on double-click to run its default action. The constructors chain to StyleRange's own
 * constructors. Only the ones that take an assistant set it; the rest leave it null.
 */
package com.velrator.cg.views;

import com.velrator.cg.interop.message.ComCoreMessageAssistant;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.graphics.Color;

public class CGStyleRange extends StyleRange {

    /**
     * Null unless a constructor that takes an assistant was used; a null value makes double-click
     * on this range do nothing.
     */
    ComCoreMessageAssistant assistant;

    public CGStyleRange(int start, int length, Color foreground, Color background, ComCoreMessageAssistant assistant) {
        this(start, length, foreground, background);
        this.assistant = assistant;
    }

    public CGStyleRange(int start, int length, Color foreground, Color background, int fontStyle,
            ComCoreMessageAssistant assistant) {
        this(start, length, foreground, background, fontStyle);
        this.assistant = assistant;
    }

    public CGStyleRange(int start, int length, Color foreground, Color background) {
        super(start, length, foreground, background);
    }

    public CGStyleRange(int start, int length, Color foreground, int fontStyle) {
        this(start, length, foreground, null, fontStyle);
    }

    public CGStyleRange(int start, int length, int fontStyle) {
        this(start, length, null, null, fontStyle);
    }

    public CGStyleRange(int start, int length, Color foreground, Color background, int fontStyle) {
        super(start, length, foreground, background, fontStyle);
    }

    /**
     * Uses no background and SWT.NORMAL, so for example (5, 3, red, a) styles offsets 5 to 7 in
     * plain red text, with assistant a.
     */
    public CGStyleRange(int start, int length, Color foreground, ComCoreMessageAssistant assistant) {
        this(start, length, foreground, null, SWT.NORMAL, assistant);
    }

    public CGStyleRange(int start, int length, Color foreground) {
        this(start, length, foreground, null, SWT.NORMAL);
    }

    public ComCoreMessageAssistant getComCoreMessageAssistant() {
        return assistant;
    }

}
