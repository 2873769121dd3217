package com.velrator.cg.core.service.toolchain;

import com.velrator.cg.core.service.ICGService;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.Collection;

/**
 * The {@code toolchain service} should give permission to UI operation for
 * {@code projectType} {@code configuration} {@code toolchain} {@code option}
 * {@code item}{@code property type} and {@code property value} definitions.
 * {@code PropertyType} definition. Top layer is for a project tag, then it
 * maintain all kind of {@code projectType}, and each {@code projectType} has
 * {@code toolchain collection}. Besides each {@code toolchain} has
 * {@code option collection}, {@code option} has {@code item collection} too.
 * {@code PropertyType} act such a role to target all of layer. It can be
 * defined priority content to map which {@code object} is will use or not. For
 * example {@code option item} can be defined as release version, and then
 * release version {@code object} come with it only. What's more, {@code debug}
 * , {@code hardwareDebug} objects are removed magically. It's a simple utility
 * say discriminate content, which date can transfer. Maybe simple pace and save
 * space. After getting all of definitions, then go to next layer which belongs
 * to upper layer.
 * 
 * <p>
 * The {@code properties} come from serialize method of {@code project} service.
 * Use {@code properties} can get a {@code project type}. First to use
 * {@code properties(id:values)} one by one are compared with all kind of
 * {@code project type}. Then chose one best with max match. In the other word,
 * {@code project type} with more same as {@code properties} supportable one. In
 * similar soul, to built a {@code configuration} on {@code toolchain service}
 * layer, so first pick up one best {@code project type}, then to use same
 * properties into {@code supportProperties(properties)} method to get
 * {@code configuration}. It can not return more than one {@code configuration}
 * although it has more than different same {@code toolchain id, name, version}
 * setting. During to generate {@code active configuration} from
 * {@code ToolchainServiceEntry} to UI part, it should provide getter of member,
 * used for operation to UI like add, remove, clear and etc. Besides it should support
 * to check whether {@code project type} or {@code configuration} or
 * {@code toolchain} is or not valid during recovering {@code project}
 * configuration from {@code memento}. If {@code memento} is not equal target
 * data, the {@code project type} or {@code toolchain} is not support. So it
 * should return {@code false} to disable this {@code project}. How to check
 * whether is or not supported, one method :{@link #isSupport(Memento)}, is to
 * use a narrow definition, compared to {@code toolchain}, which is part of
 * {@code memento}.
 * </p>
 * 
 */
public interface IToolchainService extends ICGService {

    /**
     * @param project
     * @return toolchain service entry
     */
    IToolchainServiceEntry getServiceEntry(ICGProject project);

    /**
     * 
     * @param id
     * @return {@code true} project type contains
     */
    boolean containsProjectType(String id);

    /**
     * get project type by id
     * 
     * @param id
     * @return projectType
     */
    IProjectType getProjectType(String id);

    /**
     * get all of projectType
     * 
     * @return projecttype collection
     */
    Collection<IProjectType> getProjectTypes();

    /**
     * whether the configuration is contained by id
     * 
     * @param id
     * @return {@code true} configuration contains
     */
    boolean containsConfiguraion(String id);

    /**
     * @param id
     * @return configuration
     */
    IConfiguration getConfiguation(String id);

    /**
     * @return gets all of configuration
     */
    Collection<IConfiguration> getConfiguations();

    /**
     * whether the toolchain is contained by id
     * 
     * @param id
     * @return {@code true} toolchain contains
     */
    boolean containsToolchain(String id);

    /**
     * @param id
     * @return toolchain
     */
    IToolchain getToolchain(String id);

    /**
     * @return gets all of toolchain
     */
    Collection<IToolchain> getToolchains();

    /**
     * check if contains memento
     * 
     * @param toolchainMemento
     * @return {@code true} memento contains
     */
    boolean isSupport(Memento toolchainMemento);
}
