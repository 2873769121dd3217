/*
 * Callback for when an input source's name changes.
 */
package com.velrator.cg.components.codegenerator.iosocket;

public interface IInputSourceNameListener {
    public void nameChanged(InputSourceNameEvent inputSourceNameEvent);
}
