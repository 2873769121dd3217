package com.velrator.cg.core.ui;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

/**
 * The code generator perspective (id com.velrator.cg.core.ui.perspective, opened once a CG
 * project is created): Project Explorer on the left, the pin views on the right, the MacroView,
 * Properties, Console and Conflicts views below the editor area.
 */
public class CGPerspective implements IPerspectiveFactory {

    @Override
    public void createInitialLayout(IPageLayout layout) {
        String editorArea = layout.getEditorArea();
        // The Project Explorer takes 22% of the width, to the left of the editor area.
        layout.addView(IPageLayout.ID_PROJECT_EXPLORER, IPageLayout.LEFT, 0.22f, editorArea);
        // The ratio is the share kept by the editor area, so this folder gets the right 35%.
        IFolderLayout right = layout.createFolder("right", IPageLayout.RIGHT, 0.65f, editorArea); //$NON-NLS-1$
        // These are placeholders, so the pin views are not opened here; they land in this folder
        // when shown.
        right.addPlaceholder("com.velrator.cg.pins.ui.pintopview"); //$NON-NLS-1$
        right.addPlaceholder("com.velrator.cg.pins.ui.pinlistview"); //$NON-NLS-1$
        // The editor area keeps the top 55% of the height.
        IFolderLayout bottom = layout.createFolder("bottom", IPageLayout.BOTTOM, 0.55f, editorArea); //$NON-NLS-1$
        bottom.addView("com.velrator.cg.components.ui.macroview"); //$NON-NLS-1$
        bottom.addView(IPageLayout.ID_PROP_SHEET);
        bottom.addView("org.eclipse.ui.console.ConsoleView"); //$NON-NLS-1$
        bottom.addView("com.velrator.cg.core.ui.conflictsview"); //$NON-NLS-1$
    }
}
