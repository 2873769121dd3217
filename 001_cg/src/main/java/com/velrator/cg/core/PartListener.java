/*
 * Forwards workbench part events to the code generator's views through one shared listener object.
 * When a part is brought to the top, each of the four view types is initialized, and when it is
 * closed, the same view is deinitialized. On activation, only the macro and preview views refresh
 * their actions, and only after COMRegister reports the generator started. Deactivated and opened
 * events do nothing.
 */
package com.velrator.cg.core;

import com.velrator.cg.COMRegister;
import com.velrator.cg.views.CodeGeneratorMacroView;
import com.velrator.cg.views.CodeGeneratorPinListView;
import com.velrator.cg.views.CodeGeneratorPinTopView;
import com.velrator.cg.views.CodeGeneratorPreviewView;

import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;

/**
 * add the code generator view listener
 */
public class PartListener implements IPartListener {

	private static PartListener instance = null;

	private PartListener() {
		// Nothing execute here
	}

	/**
	 *
	 * return the PartListener instance
	 *
	 * @return
	 */
	public static PartListener getInstance() {
		// Created on the first call; every later call returns the same object.
		if (PartListener.instance == null) {
			PartListener.instance = new PartListener();
		}
		return PartListener.instance;
	}

	/**
	 *
	 * part has been activated
	 */
	@Override
	public void partActivated(IWorkbenchPart part) {
		// Until the generator has started, activation is ignored, so the macro and preview views
		// keep whatever action state they had.
		if (!COMRegister.GetCGStarted())
			return;

		if (part instanceof CodeGeneratorMacroView) {
			CodeGeneratorMacroView view = (CodeGeneratorMacroView) part;
			view.updateActions();
		} else if (part instanceof CodeGeneratorPreviewView) {
			CodeGeneratorPreviewView view = (CodeGeneratorPreviewView) part;
			view.updateActions();
		}
	}

	/**
	 *
	 * part has been brought to the top
	 *
	 */
	@Override
	public void partBroughtToTop(IWorkbenchPart part) {
		// Initialization runs every time one of these views comes to the top, so a single view can
		// be initialized many times while it stays open.
		if (part instanceof CodeGeneratorMacroView) {
			CodeGeneratorMacroView view = (CodeGeneratorMacroView) part;
			view.initialize();
		} else if (part instanceof CodeGeneratorPreviewView) {
			CodeGeneratorPreviewView view = (CodeGeneratorPreviewView) part;
			view.initialize();
		} else if (part instanceof CodeGeneratorPinTopView) {
			CodeGeneratorPinTopView view = (CodeGeneratorPinTopView) part;
			view.initialize();
		} else if (part instanceof CodeGeneratorPinListView) {
			CodeGeneratorPinListView view = (CodeGeneratorPinListView) part;
			view.initialize();
		}
	}

	/**
	 *
	 * part has been closed
	 *
	 */
	@Override
	public void partClosed(IWorkbenchPart part) {
		// Closing runs deinitialize for the same four view types that partBroughtToTop
		// initializes; other parts are ignored.
		if (part instanceof CodeGeneratorMacroView) {
			CodeGeneratorMacroView view = (CodeGeneratorMacroView) part;
			view.deinitialize();
		} else if (part instanceof CodeGeneratorPreviewView) {
			CodeGeneratorPreviewView view = (CodeGeneratorPreviewView) part;
			view.deinitialize();
		} else if (part instanceof CodeGeneratorPinTopView) {
			CodeGeneratorPinTopView view = (CodeGeneratorPinTopView) part;
			view.deinitialize();
		} else if (part instanceof CodeGeneratorPinListView) {
			CodeGeneratorPinListView view = (CodeGeneratorPinListView) part;
			view.deinitialize();
		}
	}

	/**
	 *
	 * part has been deactivated
	 */
	@Override
	public void partDeactivated(IWorkbenchPart part) {
	}

	/**
	 *
	 * part has been opened
	 */
	@Override
	public void partOpened(IWorkbenchPart part) {
	}
}
