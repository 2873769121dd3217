package com.velrator.cg.core.service.toolchain;

/**
 * If CG want to {@code notify} some {@code value even}t for concerned part(s),
 * the {@code listener} must be {@code added} at first. Then CG will be call back
 * {@code selectionChanged} method if option selected changed. CG will provide related
 * option objects ({@code OptionSelectionEvent}) to get details like old value, new selection
 * and etc.
 * 
 * <pre>
 * {
 *     void selectionChanged(final OptionSelectionEvent event) {
 *         // code
 *     }
 * }
 * </pre>
 *
 */
public interface IOptionSelectionListener {

    /**
     * Call back
     * 
     * @param event
     */
    void selectionChanged(OptionSelectionEvent event);

}
