/*
 * Callback invoked with an event when a tag binding's effective state changes.
 */
package com.velrator.cg.components.codegenerator.tag;

public interface ITagEffectiveChangedListener {

	public void effectiveChanged(TagEffectiveChangedEvent event);
}
