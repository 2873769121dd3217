package com.velrator.cg.views;

import com.velrator.cg.core.GUIManager;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.console.IConsoleConstants;

/**
 * Layout of the code generator perspective (GUIManager.cgperspective): Project Explorer on the
 * left, the peripheral (module) view and code preview beside the editor area, the pin views and
 * properties on the right, and the console below.
 */
public class CodeGeneratorPerspective implements IPerspectiveFactory
{
	@Override
	public void createInitialLayout(IPageLayout layout)
	{
		String editorArea = layout.getEditorArea();

		// The ratio is the share of the top or left side of the split: the left folder gets 22% of
		// the width.
		IFolderLayout left = layout.createFolder("left", IPageLayout.LEFT, 0.22f, editorArea);
		left.addView(IPageLayout.ID_PROJECT_EXPLORER);

		// Here the editor keeps 65% and the right folder takes 35%.
		IFolderLayout right = layout.createFolder("right", IPageLayout.RIGHT, 0.65f, editorArea);
		right.addView(GUIManager.pintopview);
		right.addView(GUIManager.pinlistview);
		right.addView(GUIManager.propertyview);

		IFolderLayout bottom = layout.createFolder("bottom", IPageLayout.BOTTOM, 0.70f, editorArea);
		bottom.addView(IConsoleConstants.ID_CONSOLE_VIEW);
		bottom.addView(IPageLayout.ID_PROBLEM_VIEW);

		// Created last, so it splits what remains of the editor area: it takes the top 60%.
		IFolderLayout center = layout.createFolder("center", IPageLayout.TOP, 0.60f, editorArea);
		center.addView(GUIManager.cgmoduleview);
		center.addView(GUIManager.cgcodeview);

		// The property view gets no shortcut here.
		layout.addShowViewShortcut(GUIManager.cgmoduleview);
		layout.addShowViewShortcut(GUIManager.cgcodeview);
		layout.addShowViewShortcut(GUIManager.pintopview);
		layout.addShowViewShortcut(GUIManager.pinlistview);
	}
}
