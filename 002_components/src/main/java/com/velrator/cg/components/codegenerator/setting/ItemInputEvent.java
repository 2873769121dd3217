package com.velrator.cg.components.codegenerator.setting;

/**
 * ItemInputEvent define an event object when input of an item changed
 */
public class ItemInputEvent {
    private IItem item;

    /**
     * Carries only the item; listeners read the new input from it.
     */
    public ItemInputEvent(IItem item) {
        this.item = item;
    }

    public IItem getItem() {
        return item;
    }

}
