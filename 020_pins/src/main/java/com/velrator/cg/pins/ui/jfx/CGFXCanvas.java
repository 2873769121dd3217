package com.velrator.cg.pins.ui.jfx;

import javafx.embed.swt.FXCanvas;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;

/**
 * FXCanvas that also raises a gesture-end event on GTK mouse up.
 */
public class CGFXCanvas extends FXCanvas {
	public CGFXCanvas(Composite parent, int style) {
		super(parent, style);
		// on GTK, report a mouse up as the end of a gesture
		if ("gtk".equalsIgnoreCase(SWT.getPlatform())) {
			// Only registered on GTK; other platforms deliver gesture events unchanged.
			addListener(SWT.MouseUp, event -> {
				Event e = new Event();
				e.detail = SWT.GESTURE_END;
				notifyListeners(SWT.Gesture, e);
			});
		}
	}
}
