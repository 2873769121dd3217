package com.velrator.cg.pins.model.info;

/**
 * Corner of the package where the pin 1 marker is drawn.
 */
public enum MarkLocation {

	// left top
	TOP_LEFT,
	// left bottom
	BOTTOM_LEFT,
	// right top
	TOP_RIGHT,
	// right bottom
	BOTTOM_RIGHT

}
