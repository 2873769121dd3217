package com.velrator.cg.core.service.toolchain;

import com.velrator.cg.core.service.serialize.Memento;

import java.util.Collection;
import java.util.Map;

/**
 * The {@code option} contains a group of possible {@code items} to represent all possible 
 * {@code fuctions} of this {@code option}. If when to add one new {@code option} to {@code configuration}.
 * It provide a optional selection as default value if to add {@code option} to {@code configuration}. 
 * It can use to set active which {@code item} is selected for this {@code option}. In order to give
 * flexibility to adjust {@code toolchain}, the {@code toolchain} share a way to analysis, add, set active,
 * check values and remove {@code Option} for UI. The {@code option} also can match one {@code property} to post
 * limit it is valid or invalid. The {@code toolchain} can use to check {@code option} is or not supported in 
 * current version. It support to create other objects ({@code toolchain}, {@code option}, {@code item}) based on 
 * properties set. If {@code properties} are match each object, it'll return this object, otherwise to return
 * {@code null} object. The {@code serialize} method is to save a brief summary, {@code key} data, contain 
 * information to memento. It provide {@code deserialize} method to populate own member from memento.
 * 
 */
public interface IOption {

    /**
     * 
     * @return unique id
     */
    String getId();

    /**
     * 
     * @return readable display
     */
    String getDisplay();

    /**
     * 
     * @return readable description
     */
    String getDescription();

    /**
     * 
     * @return {@code true} can save, {@code false} cannot save
     */
    boolean getSerializable();

    /**
     * The functional method to infer whether current option already have this item. Like
     * option's method.
     * 
     * @param itemId
     *            unique item id(distinguish all kinds of toolchain item)
     * @return {@code true} save
     */
    boolean containsItem(String itemId);

    /**
     * Get readable item object. This {@code item} also can get other functional information
     * to share with toolchain.
     * 
     * @param itemId
     *            unique item id
     * @return {@code item}, maybe return {@code null}.
     */
    IItem getItem(String itemId);

    /**
     * 
     * @return currently selected item id
     */
    String getSelection();

    /**
     * Set selection
     * 
     * @param itemId
     *            unique item id
     */
    void setSelection(String itemId);

    /**
     * Get default selection
     * 
     * @return default item id
     */
    String getDefaultSelection();

    /**
     * 
     * @return all item per option
     */
    Collection<IItem> getItems();

    /**
     * To check property define's value is suitable.
     * 
     * @param properties
     *            property definition map
     * @return {@code true} suitable
     */
    boolean supportProperties(Map<String, Property> properties);

    /**
     * Create option, if property define's value can support. Otherwise return {@code null}.
     * 
     * @param properties
     *            property definition map
     * @return suitable option, maybe {@code null}
     */
    IOption clone(Map<String, Property> properties);

    /**
     * Serialize option info to a brief memento, this memento used to recovery whole data.
     * 
     * @return option brief memento
     */
    Memento serialize();

    /**
     * Deserialize option info from memento.
     * 
     * @param memento
     */
    void deserialize(Memento memento);

}
