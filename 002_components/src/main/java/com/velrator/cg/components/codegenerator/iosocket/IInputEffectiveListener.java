/*
 * Callback for when an input's effective flag changes.
 */
package com.velrator.cg.components.codegenerator.iosocket;

public interface IInputEffectiveListener {
    public void effectiveChanged(InputEffectiveChangedEvent event);
}
