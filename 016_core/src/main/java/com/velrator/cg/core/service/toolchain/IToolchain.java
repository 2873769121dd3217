package com.velrator.cg.core.service.toolchain;

import com.velrator.cg.core.service.serialize.Memento;

import java.net.URL;
import java.util.Collection;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;

/**
 * The {@code toolchain} contain a collection of {@code option}. That is used to care
 * about which part can change, like path setting, or something else. For project,
 * {@code toolchain} can use to look over and change {@code option} setting, which is
 * like debug path, compiling setting... It also can add, read, save, set active or
 * remove {@code option} for UI. The {@code toolchain} can use to check {@code option} 
 * is or not supported in current version. It support to create other objects 
 * ({@code toolchain}, {@code option}, {@code item}) based on properties set.
 * If {@code properties} are match each object, it'll return this object, 
 * otherwise to return {@code null} object. The {@code serialize} method is 
 * to save a brief summary, {@code id}, {@code leads}, {@code version}, 
 * contain infomation to memento. It provide {@code deserialize} method to 
 * populate own member from memento.
 * 
 */
public interface IToolchain extends IAdaptable {

    /**
     * Velrator toolchain, like RX, SuperH, M16C, 78K, RL78, M32C, M32R and etc.
     */
    static final String TOOLCHAIN_TYPE_VELRATOR = "VELRATOR";

    /**
     * GNU toolchain.
     */
    static final String TOOLCHAIN_TYPE_GNU = "GNU";

    /**
     * IAR toolchain.
     */
    static final String TOOLCHAIN_TYPE_IAR = "IAR";

    /**
     * GHS toolchain.
     */
    static final String TOOLCHAIN_TYPE_GHS = "GHS";

    /**
     * 
     * @return readable toolchain id
     */
    String getId();

    /**
     * 
     * @return readable toolchain name
     */
    String getName();

    /**
     * Get toolchain type, which is Velrator, GNU, IAR and etc defined as above.
     * 
     * @return readable type
     */
    String getType();

    /**
     * 
     * @return readable toolchain display
     */
    String getDisplay();

    /**
     * 
     * @return detailed toolchain description
     */
    String getDescription();

    /**
     * 
     * @return readable toolchain icon
     */
    URL getIcon();

    /**
     * The functional method to infer whether current toolchain already have this option.
     * 
     * @param optionId
     *              readable id(distinguish all kinds of toolchain option)
     * @return {@code true} save
     */
    boolean containsOption(String optionId);

    /**
     * Get readable option. This option also can get other functional information
     * to share with toolchain.
     * 
     * @param optionId
     *            unique option id
     * @return option, maybe return {@code null}.
     */
    IOption getOption(String optionId);

    /**
     * Get all options.
     * 
     * @return all options.
     */
    Collection<IOption> getOptions();

    /**
     * To check property define's value is suitable.
     * 
     * @param properties
     *            property definition map
     * @return {@code true} suitable
     */
    boolean supportProperties(Map<String, Property> properties);

    /**
     * Create toolchain, if property define's value can support. Otherwise return {@code null}.
     * 
     * @param properties
     *            property definition map
     * @return suitable toolchain, maybe {@code null}
     */
    IToolchain clone(Map<String, Property> properties);

    /**
     * Serialize toolchain info to a brief memento, this memento used to recovery whole data.
     * 
     * @return toolchain brief memento
     */
    Memento serialize();

    /**
     * Deserialize toolchain info from memento.
     * 
     * @param memento
     */
    void deserialize(Memento memento);
}
