package com.velrator.cg.core.service.toolchain;

import com.velrator.cg.core.service.serialize.Memento;

import java.util.Map;

/**
 * The {@code configuration} contain a collection toolchains and chosen
 * toolchain is active. For project, it will use active toolchain to be build
 * process during generation to get and set some paths or compiling, liner and
 * etc. It also can add, read, save or remove {@code Configuration} for UI. The
 * {@code toolchain} can use to check {@code toolchain} is or not supported in
 * current version. It support to create other objects ({@code toolchain},
 * {@code option}, {@code item}) based on properties set. If {@code properties}
 * are match each object, it'll return this object, otherwise to return
 * {@code null} object. The {@code serialize} method is to save a brief summary,
 * {@code active} flag, contain infomation to memento. It provide
 * {@code deserialize} method to populate own member from memento.
 * 
 * <p>
 * The new {@code configuration} is created from {@code project type}. And each 
 * {@code project type} has at least one {@code configuration}, <b>property</b> match.
 *
 */
public interface IConfiguration {

    /**
     * 
     * @return configuration id
     */
    String getId();

    /**
     * 
     * @return readable configuration display
     */
    String getDisplay();

    /**
     * 
     * @return detail configuration description
     */
    String getDescription();

    /**
     * 
     * @return readable toolchain
     */
    IToolchain getToolchain();

    /**
     * To check property define's value is suitable.
     * 
     * @param properties
     *            property definition map
     * @return {@code true} suitable
     */
    boolean supportProperties(Map<String, Property> properties);

    /**
     * Create configuration, if property define's value can support. Otherwise return {@code null}.
     * 
     * @param properties
     *            property definition map
     * @return suitable configuration, maybe {@code null}
     */
    IConfiguration clone(Map<String, Property> properties);

    /**
     * Serialize configuration info to a brief memento, this memento used to recovery whole data.
     * 
     * @return configuration brief memento
     */
    Memento serialize();

    /**
     * Deserialize configuration info from memento.
     * 
     * @param memento
     */
    void deserialize(Memento memento);

}
