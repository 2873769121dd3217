/*
 * Event naming the input whose name changed; it carries only that input.
 */
package com.velrator.cg.components.codegenerator.iosocket;

public class InputNameEvent {
    private IInput input;

    public InputNameEvent(IInput input) {
        this.input = input;
    }

    public IInput getInput() {
        return this.input;
    }
}
