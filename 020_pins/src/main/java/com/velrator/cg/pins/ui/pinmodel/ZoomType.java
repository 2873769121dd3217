package com.velrator.cg.pins.ui.pinmodel;

/**
 * Enumeration of zoom type
 */
public enum ZoomType {
	/**
	 * The integer values follow declaration order, 0 to 2.
	 */
	ZOOMIN(0), ZOOMOUT(1), ORIGINAL(2);

	/**
	 * Constructs this enumeration constant with an integer value
	 */
	private ZoomType(int value) {
		this.value = value;
	}

	/**
	 * Get the integer value of this enumeration constant
	 */
	public Integer getValue() {
		// Returns a boxed Integer built from the stored int, so it is never null.
		return value;
	}

	private int value;
}
