/*
 * Callback for a change of an input's value; the calculator recalculates on it.
 */
package com.velrator.cg.components.codegenerator.iosocket;

public interface IInputValueListener {
    public void valueChanged(InputValueEvent inputValueEvent);
}
