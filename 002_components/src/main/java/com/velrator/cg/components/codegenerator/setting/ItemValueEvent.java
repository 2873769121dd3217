package com.velrator.cg.components.codegenerator.setting;

/**
 * ItemValueEvent define an event object when value of an item changed
 */
public class ItemValueEvent {
    private IItem item;

    /**
     * Carries only the item; listeners read the new value from it.
     */
    public ItemValueEvent(IItem item) {
        this.item = item;
    }

    public IItem getItem() {
        return item;
    }

}
