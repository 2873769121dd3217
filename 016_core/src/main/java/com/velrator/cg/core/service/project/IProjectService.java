package com.velrator.cg.core.service.project;

import com.velrator.cg.core.content.AbstractGenerationSetting;
import com.velrator.cg.core.content.GenerationResult;
import com.velrator.cg.core.content.IFileSource;
import com.velrator.cg.core.content.IGenerationSetting;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.Collection;
import java.util.Map;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Project Service, provide method to manager One CG Project
 *
 */
public interface IProjectService {

    /**
     * check if a project is contained for the path.
     * 
     * @param path
     *            cgp-file path
     * @return {@code true} project contains
     */
    boolean containProject(IPath path);

    /**
     * check if the project of the path is in foreground.
     * 
     * @param path
     *            cgp-file path
     * @return {@code true} project in foreground
     */
    boolean isForeground(IPath path);

    /**
     * check if One CG Project is contained.
     * 
     * @param project
     * @return {@code true} project contains
     */
    boolean containProject(ICGProject project);

    /**
     * check if One CG Project is in foreground.
     * 
     * @param project
     * @return {@code true} project in foreground
     */
    boolean isForeground(ICGProject project);

    /**
     * load project from .cgpx
     * 
     * @param path
     * @param project
     * @param attachment
     * @param cgMemento
     * @param cgpMemento
     * @param resource
     */
    void loadProjectFromCGPX(IPath path, ICGProject project, Object attachment, Memento cgMemento, CGPMemento cgpMemento,
            boolean resource);

    /**
     * load project from .cgpx
     * 
     * @param path
     * @param project
     * @param attachment
     * @param cgMemento
     * @param resource
     */
    void loadProjectFromCGPX(IPath path, ICGProject project, Object attachment, Memento cgMemento, boolean resource);

    /**
     * load project from .cgp
     * 
     * @param path
     * @param project
     * @param attachment
     * @param cgMemento
     * @param cgpMemento
     * @param resource
     */
    void loadProjectFromCGP(IPath path, ICGProject project, Object attachment, Memento cgMemento, CGPMemento cgpMemento, boolean resource);

    /**
     * get project by path
     * 
     * @param path
     * @return project
     */
    ICGProject getProject(IPath path);

    /**
     * get all of projects
     * 
     * @return project collection
     */
    Collection<ICGProject> getProjects();

    /**
     * remover project
     * 
     * @param project
     */
    void removeProject(ICGProject project);

    /**
     * whether the project is loaded from .cgp
     * 
     * @param project
     * @return {@code true} yes
     */
    boolean hasCGPMemento(ICGProject project);

    /**
     * get CGPMemento if the project is loaded from .cgp
     * 
     * @param project
     * @return CGPMemento
     */
    CGPMemento getCGPMemento(ICGProject project);

    /**
     * get attachment
     * 
     * @param project
     * @return attachment
     */
    Object getAttachment(ICGProject project);

    /**
     * check if CG save the project that support platform
     * 
     * @param projectMemento
     * @return {@code true} support
     */
    boolean isSupportPlatform(Memento projectMemento);

    /**
     * check if CG save the project that support toolchain
     * 
     * @param projectMemento
     * @return {@code true} support
     */
    boolean isSupportToolchain(Memento projectMemento);

    /**
     * save one project
     * 
     * @param project
     * 
     * @return cgMemento
     */
    Memento saveProject(ICGProject project);

    /**
     * serialzie project
     * 
     * @param project
     * @return cgMemento
     */
    Memento serialzieProject(ICGProject project);

    /**
     * reload Project
     * 
     * @param project
     */
    void reloadProject(ICGProject project);

    /**
     * change project's platform
     * 
     * @param project
     * @param platform
     * 
     * @return ProjectDeserializeTracker
     */
    ProjectDeserializeTracker changePlatform(ICGProject project, IPlatform platform);

    /**
     * change project's board
     * 
     * @param project
     * @param boardId
     * @param extension
     * 
     * @return ProjectDeserializeTracker
     */
    ProjectDeserializeTracker changeBoard(ICGProject project, String boardId, IPlatform extension);

    /**
     * initialize GenerationSetting
     * 
     * @param project
     * @param setting
     */
    void initGenerationSetting(ICGProject project, AbstractGenerationSetting setting);

    /**
     * 
     * @param project
     * @param setting
     * @param fileSources
     * @param monitor
     * @return GenerationResult
     */
    GenerationResult generateCode(ICGProject project, IGenerationSetting setting, Map<String, IFileSource> fileSources,
            IProgressMonitor monitor);

    /**
     * get Tool
     * 
     * @param project
     * @param id
     * @return Tool
     */

    ICGTool getTool(ICGProject project, String id);

    /**
     * get All of Tool
     * 
     * @param project
     * @return tool collection
     */
    Collection<ICGTool> getTools(ICGProject project);
}
