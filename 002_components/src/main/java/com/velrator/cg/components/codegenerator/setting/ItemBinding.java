/*
 * Holds one item's override data: an id plus name, enabled, masked, default input, default value
 * and an input or value listener, each value paired with a has-flag. The flag records whether the
 * value was supplied, which the value alone cannot show when it equals its field default of false,
 * 0 or null. Setting a value never sets its flag; both setters must be called, e.g. setName("X")
 * alone leaves isHasName false.
 */
package com.velrator.cg.components.codegenerator.setting;

/**
 * ItemBinding defines specified binding information of an item.
 */
public class ItemBinding {
    // id of the item this binding applies to
    private String id;
    private boolean hasName;
    private String name;
    //codegener can overwrite item's enabled
    private boolean hasEnabled;
    /**
     * Defaults to false, the same as an unset binding, so only hasEnabled tells an explicit false
     * apart.
     */
    private boolean enabled;
    //codegener can overwrite item's masked
    private boolean hasMasked;
    private boolean masked;
    //codegener can overwrite item's input
    private boolean hasDefaultInput;
    /**
     * Nothing ties this to its flag: a null default input can be stored while hasDefaultInput is
     * true.
     */
    private String defaultInput;
    //codegener can overwrite item's value
    private boolean hasDefaultVlue;
    /**
     * Paired with hasDefaultVlue above; its accessors keep that spelling, isHasDefaultVlue and
     * setHasDefaultVlue.
     */
    private long defaultValue;
    //codegener can contribute a item input listener

    private boolean hasInputListener;
    /**
     * One listener of each kind per binding; a second setInputListener or setValueListener
     * replaces the first.
     */
    private IItemInputListener inputListener;
    //codegener can contribute a item value listener
    private boolean hasValueListener;
    private IItemValueListener valueListener;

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

    public boolean isHasDefaultInput() {
        return hasDefaultInput;
    }

    public void setHasDefaultInput(boolean hasDefaultInput) {
        this.hasDefaultInput = hasDefaultInput;
    }

    public String getDefaultInput() {
        return defaultInput;
    }

    public void setDefaultInput(String defaultInput) {
        this.defaultInput = defaultInput;
    }

    public boolean isHasDefaultVlue() {
        return hasDefaultVlue;
    }

    public void setHasDefaultVlue(boolean hasDefaultVlue) {
        this.hasDefaultVlue = hasDefaultVlue;
    }

    public long getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(long defaultValue) {
        this.defaultValue = defaultValue;
    }

    public boolean isHasInputListener() {
        return hasInputListener;
    }

    public void setHasInputListener(boolean hasInputListener) {
        this.hasInputListener = hasInputListener;
    }

    public IItemInputListener getInputListener() {
        return inputListener;
    }

    public void setInputListener(IItemInputListener inputListener) {
        this.inputListener = inputListener;
    }

    public boolean isHasValueListener() {
        return hasValueListener;
    }

    public void setHasValueListener(boolean hasValueListener) {
        this.hasValueListener = hasValueListener;
    }

    public IItemValueListener getValueListener() {
        return valueListener;
    }

    public void setValueListener(IItemValueListener valueListener) {
        this.valueListener = valueListener;
    }


}
