/*
 * Holds one option's override data: an id plus name, enabled, masked, selection and a selection
 * listener, each paired with a has-flag recording whether it was supplied, and a list of
 * ItemBindings for the option's items. Setting a value does not set its flag, so both setters are
 * needed for an override such as enabled false.
 */
package com.velrator.cg.components.codegenerator.setting;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class OptionBinding {
    // id of the option this binding applies to
    private String id;
    private boolean hasName;
    private String name;
    //codegener can overwrite option's enabled
    private boolean hasEnabled;
    private boolean enabled;
    //codegener can overwrite option's masked
    private boolean hasMasked;
    private boolean masked;
    //codegener can overwrite option's selection
    private boolean hasSelection;
    /**
     * Stored as given; nothing here checks that it names an existing selection.
     */
    private String selection;
    //codegener can contribute a option listener

    private boolean hasListener;
    /**
     * A single listener; a later setListener replaces it.
     */
    private IOptionSelectionListener listener;
    //codegener can overwrite items of the option
    private List<ItemBinding> items=new LinkedList<ItemBinding>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isHasName() {
        return hasName;
    }

    public void setHasName(boolean hasName) {
        this.hasName = hasName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isHasEnabled() {
        return hasEnabled;
    }

    public void setHasEnabled(boolean hasEnabled) {
        this.hasEnabled = hasEnabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isHasMasked() {
        return hasMasked;
    }

    public void setHasMasked(boolean hasMasked) {
        this.hasMasked = hasMasked;
    }

    public boolean isMasked() {
        return masked;
    }

    public void setMasked(boolean masked) {
        this.masked = masked;
    }

    public boolean isHasSelection() {
        return hasSelection;
    }

    public void setHasSelection(boolean hasSelection) {
        this.hasSelection = hasSelection;
    }

    public String getSelection() {
        return selection;
    }



    public boolean isHasListener() {
        return hasListener;
    }

    public void setHasListener(boolean hasListener) {
        this.hasListener = hasListener;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public IOptionSelectionListener getListener() {
        return listener;
    }

    public void setListener(IOptionSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the live list, so changes made through it affect this binding; order is insertion
     * order.
     */
    public Collection<ItemBinding> getItems(){
        return items;
    }
    /**
     * Appends without checking ids, so two bindings with the same id can both be present.
     */
    public void addItem(ItemBinding item){
        items.add(item);
    }
}
