package com.velrator.cg.components.serial.sau.ip1;

/**
 * A baud-rate range of a SAU channel; the bounds are kept as strings, exactly as they are shown
 * in messages.
 */
public class SauRange {
	private String max;
	private String min;

	public SauRange(String max, String min) {
		// The strings are not parsed, so min and max are never compared.
		this.max = max;
		this.min = min;
	}

	public String getMax() {
		return max;
	}

	public String getMin() {
		return min;
	}
}
