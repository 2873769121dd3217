package com.velrator.cg.core.service.toolchain;

import java.util.Collection;
import java.util.Map;

/**
 * The {@code project type} contain a collection of toolchains. Each toolchain
 * has a unique {@code configuration}. The property can be set for such
 * definition {@code id : value}, and it will be read to build process and
 * generation step for CG project. It also can add, read, save or remove
 * {@code property type} for UI. The {@code toolchain} can use to check 
 * {@code project type} is or not supported in current version. The 
 * {@code property} instance is created by list of {@code property type}
 * and {@code property value}. 
 * 
 */
public interface IProjectType {

    /**
     * 
     * @return project type id
     */
    String getId();

    /**
     * 
     * @return readable project type display
     */
    String getDisplay();

    /**
     * 
     * @return detail project type description
     */
    String getDescription();

    /**
     * 
     * @return configuration collection
     */
    Collection<IConfiguration> getConfigurations();

    /**
     * To check property define's value is suitable. For UI to popup
     * different kinds of {@code project type} based on {@code toolchain}
     * install state. For instance, generate part to decide what function
     * is possible to show.
     * 
     * @param properties
     *            property definition map
     * @return {@code true} suitable
     */
    boolean supportProperties(Map<String, Property> properties);

}
