package com.velrator.cg.core.service.toolchain;

/**
 * Trigger define for {@code item} if value is changed. When CG provide this data, like
 * {@code option} to know which {@code item} account for changing. So how to make different
 * {@code toolchain} to response {@code item}, {@code option} and events still need finding
 * effective way to solve.
 * 
 * @see IItemValueListener
 * 
 */
public class ItemValueEvent {

    /**
     * The item whose value changed; it is set once and has no setter.
     */
    private IItem item;

    /**
     * Standard constructor
     * 
     * @param item
     */
    public ItemValueEvent(IItem item) {
        this.item = item;
    }

    /**
     * Get item instance, which responses for trigger
     * 
     * @return item
     */
    public IItem getItem() {
        return item;
    }

}
