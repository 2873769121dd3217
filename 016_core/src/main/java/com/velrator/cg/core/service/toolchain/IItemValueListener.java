package com.velrator.cg.core.service.toolchain;

/**
 * If CG want to {@code notify} some {@code item even}t for concerned part(s),
 * the {@code listener} must be {@code added} at first. Then CG will be call back
 * {@code valueChanged} method if valued changed. CG will provide related item objects
 * ({@code ItemValueEvent}) to get details like old value, new value and etc.
 * 
 * <pre>
 * {
 *     void valueChanged(final ItemValueEvent event) {
 *         // code
 *     }
 * }
 * </pre>
 * 
 */
public interface IItemValueListener {

    /**
     * @param event
     */
    void valueChanged(ItemValueEvent event);

}
