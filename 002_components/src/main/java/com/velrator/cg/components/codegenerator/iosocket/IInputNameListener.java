/*
 * Callback for when an input's name changes.
 */
package com.velrator.cg.components.codegenerator.iosocket;

public interface IInputNameListener {
    public void nameChanged(InputNameEvent inputNameEvent);
}
