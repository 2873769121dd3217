package com.velrator.cg.components.codegenerator.setting;

/**
 * OptionSelectionEvent define an event object when selection of an option changed
 */
public class OptionSelectionEvent {
    private IOption option;

    /**
     * Carries only the option; the new selection is read from it.
     */
    public OptionSelectionEvent(IOption option) {
        this.option = option;
    }

    public IOption getOption() {
        return option;
    }

}
