package com.velrator.cg.core.service.toolchain;

import com.velrator.cg.core.service.ICGServiceEntry;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.Collection;

/**
 * The {@code service entry} must take {@code getActive} to give {@code active}
 * {@code configuration}, {@code addConfiguration} for adding operation always
 * is for UI to click add button to pick up entry of {@code supported 
 * configuration list} and add it to {@code configuration own collection}. 
 * There is same logic of {@code removeConfiguration} method. It should remove 
 * object from own collection. If it happen something to call this operations 
 * when {@code configuration own collection} is empty or not exist element 
 * {@code CG configuration}, where {@code getConfiguration} has same effect 
 * with {@code ConfigurationWizard}.
 * 
 * <p>
 * It must provide {@code setActive} method to set {@code selected configuration}
 * active, and to refresh transfer to other {@code parts} to notify display current
 * {@code configuration}. Use {@code containsConfiguration} to check whether a 
 * {@code configuration} or not exist. The memberships for {@code service entry}
 * is to this self, but not environment. Also the {@code project service entry} serialize
 * would not touch this part. 
 * </p>
 * 
 */
public interface IToolchainServiceEntry extends ICGServiceEntry {

    /**
     * @return active configuration.
     */
    IConfiguration getActive();

    /**
     * set active configuration.
     * 
     * @param configuration
     */
    void setActive(IConfiguration configuration);

    /**
     * @param configuration
     * @return {@code true} contains, {@code false} not contains any
     */
    boolean containsConfiguration(IConfiguration configuration);

    /**
     * @return gets all of configuration.
     */
    Collection<IConfiguration> getConfigurations();

    /**
     * remove configuration.
     * 
     * @param configuration
     *            input configuration to do remove
     */
    void removeConfiguration(IConfiguration configuration);

    /**
     * add a configuration.
     * 
     * @param configuration
     *            input configuration to do add
     */
    void addConfiguration(IConfiguration configuration);

    /**
     * Serialize current service entry info into memento. This memento will be stored to whole project file.
     * 
     * @param receiver
     *            used to save serialized data (show current active toolchain content)
     */
    void serialize(Memento receiver);

    /**
     * Deserialize current service entry data to custom definition.
     * 
     * @param buffer
     *            used for deserialized data. (For active toolchain and include all of elements)
     */
    void deserialize(Memento buffer);

}
