package com.velrator.cg.core.utility;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * Caches SWT colors so the same color is allocated once. Call from the UI thread.
 */
public class CGResourceManager {

	/**
	 * Colors are shared, so a caller must not dispose one it got here. The plain HashMap is
	 * unsynchronized, hence the UI thread rule.
	 */
	private static final Map<RGB, Color> colors = new HashMap<RGB, Color>();

	private CGResourceManager() {
	}

	/**
	 * @param systemColorID an SWT.COLOR_* constant
	 * @return the system color of the current display
	 */
	public static Color getColor(int systemColorID) {
		// getCurrent is null off a UI thread; getDefault is used then.
		Display display = Display.getCurrent();
		if (display == null) {
			display = Display.getDefault();
		}
		// System colors belong to the display and are not disposed by callers.
		return display.getSystemColor(systemColorID);
	}

	/**
	 * @return the color of the red, green and blue values
	 */
	public static Color getColor(int r, int g, int b) {
		RGB rgb = new RGB(r, g, b);
		Color color = colors.get(rgb);
		if (color == null) {
			Display display = Display.getCurrent();
			if (display == null) {
				display = Display.getDefault();
			}
			color = new Color(display, rgb);
			colors.put(rgb, color);
		}
		return color;
	}
}
