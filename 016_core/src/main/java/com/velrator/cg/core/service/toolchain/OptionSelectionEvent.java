package com.velrator.cg.core.service.toolchain;

/**
 * Trigger define for {@code option} if selection is changed. When CG provide this data, like
 * {@code option} to know which {@code option} account for changing. So how to make different
 * {@code toolchain} to response {@code option}, and events still need finding
 * effective way to solve.
 * 
 * @see IOptionSelectionListener
 * 
 */
public class OptionSelectionEvent {

    /**
     * The option whose selection changed; it is set once and has no setter.
     */
    private IOption option;

    /**
     * Standard constructor
     * 
     * @param option
     */
    public OptionSelectionEvent(IOption option) {
        this.option = option;
    }

    /**
     * Get option instance, which responses for trigger
     * 
     * @return option
     */
    public IOption getOption() {
        return option;
    }

}
