/*
 * Holds shared static constants for drawing: colors parsed once from hex strings and the integer
 * codes NONE, CIRCLE and LINES; the private constructor prevents any instance.
 */
package com.velrator.cg.pins.ui.view.hugetop;

import javafx.scene.paint.Color;

public class BgaColorScheme {
	private BgaColorScheme(){}
	public static final Color BLACK = Color.web("#000000");
	public static final Color GRAY = Color.web("#b5b2b2");
	public static final Color BLUE = Color.web("#8ab6d0");
	public static final Color LIGHT_GRAY = Color.web("#f2eeee");
	
	public static final Color SYSTEM = Color.web("#f2f2f2");
	
	public static final int NONE = 0;
	
	public static final int CIRCLE = 2;
	
	public static final int LINES = 4; 

}
