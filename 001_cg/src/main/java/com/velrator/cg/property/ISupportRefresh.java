/*
 * Implemented by descriptors whose open editor can be updated with a new value.
 */
package com.velrator.cg.property;

public interface ISupportRefresh {
	public void refresh(Object value);
}
