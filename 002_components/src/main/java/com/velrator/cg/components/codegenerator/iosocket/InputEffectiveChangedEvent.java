/*
 * Event naming the input whose effective flag changed; it carries only that input.
 */
package com.velrator.cg.components.codegenerator.iosocket;

public class InputEffectiveChangedEvent {
    private IInput input;

    public InputEffectiveChangedEvent(IInput input) {
        this.input = input;
    }

    public IInput getInput() {
        return this.input;
    }
}
