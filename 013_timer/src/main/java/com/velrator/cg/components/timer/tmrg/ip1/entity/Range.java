package com.velrator.cg.components.timer.tmrg.ip1.entity;

import java.math.BigDecimal;

/**
 * An inclusive range of values; the same as the TMKB range, built from its bounds.
 */
public class Range extends com.velrator.cg.components.timer.tmkb.ip1.entity.Range {

	/**
	 * Passes both bounds unchanged to the TMKB range.
	 */
	public Range(BigDecimal min, BigDecimal max) {
		super(min, max);
	}
}
