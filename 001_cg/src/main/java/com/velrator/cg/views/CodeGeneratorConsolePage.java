/*
 * Console page that uses CodeGeneratorConsoleView as its text viewer and keeps a reference to it,
 * so callers can reach the viewer.
 */
package com.velrator.cg.views;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.console.IConsoleView;
import org.eclipse.ui.console.TextConsole;
import org.eclipse.ui.internal.console.IOConsolePage;

public class CodeGeneratorConsolePage extends IOConsolePage {
    public CodeGeneratorConsolePage(TextConsole console, IConsoleView view) {
        super(console, view);
    }

    CodeGeneratorConsoleView view;

    protected CodeGeneratorConsoleView createViewer(Composite parent) {
        view = new CodeGeneratorConsoleView(parent, (TextConsole) getConsole());
        return view;
    }

    /**
     * Null until the framework calls createViewer.
     */
    public CodeGeneratorConsoleView getCodeGeneratorConsoleViewer() {
        return view;
    }
}
