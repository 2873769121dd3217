package com.velrator.cg.core.service.toolchain;

import com.velrator.cg.core.service.serialize.Memento;

import java.util.Map;

/**
 * The {@code item} represent one possible value for one {@code option}. If when to add {@code option}
 * to one {@code toolchain}, at the same time, it also add {@code item} to {@code option}. In CG, the
 * {@code item} is defined as attribute is appended to application. As the same {@code option}, the
 * {@code toolchain} and relative {@code project type} can add and remove {@code item} dynamically.
 * The {@code item} also can match one {@code property} to post limit it is valid or invalid. The
 * {@code toolchain} can use to check {@code item} is or not supported in current version. It 
 * support to create other objects ({@code toolchain}, {@code option}, {@code item}) based on 
 * properties set. If {@code properties} are match each object, it'll return this object, otherwise 
 * to return {@code null} object. The {@code serialize} method is to save a brief summary, {@code key}
 * data, contain infomation to memento. It provide {@code deserialize} method to populate own member
 * from memento.
 * 
 */
public interface IItem {

    /**
     * 
     * @return unique key
     */
    String getKey();

    /**
     * 
     * @return readable value
     */
    String getValue();

    /**
     * Set readable value to special functional field. e.g C or CPP language for language option.
     * 
     * @param value
     *            readable value
     */
    void setValue(String value);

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
     * To check property define's value is suitable.
     * 
     * @param properties
     *            property definition map
     * @return {@code true} suitable
     */
    boolean supportProperties(Map<String, Property> properties);

    /**
     * Create item, if property define's value can support. Otherwise return {@code null}.
     * 
     * @param properties
     *            property definition map.
     * @return suitable item, maybe {@code null}
     */
    IItem clone(Map<String, Property> properties);

    /**
     * 
     * @return serializable serializable status
     */
    boolean getSerializable();

    /**
     * Serialize item info to a brief memento, this memento used to recovery whole data.
     * 
     * @return item brief memento
     */
    Memento serialize();

    /**
     * Deserialize item info from memento.
     * 
     * @param memento
     */
    void deserialize(Memento memento);

}
