package com.velrator.cg.components.codegenerator.setting;

/**
 * ItemEnableEvent define an event object when enable of an item changed
 */
public class ItemEnableEvent {
    private IItem item;

    /**
     * Carries only the item; the new enabled state is read from it.
     */
    public ItemEnableEvent(IItem item) {
        this.item = item;
    }

    public IItem getItem() {
        return item;
    }

}
