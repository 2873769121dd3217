package com.velrator.cg.components.codegenerator.setting;

/**
 * OptionEnableEvent define an event object when enable of an option changed
 */
public class OptionEnableEvent {

    private IOption option;

    /**
     * Carries only the option; the enabled state is read from it.
     */
    public OptionEnableEvent(IOption option) {
        this.option = option;
    }

    public IOption getOption() {
        return option;
    }
}
