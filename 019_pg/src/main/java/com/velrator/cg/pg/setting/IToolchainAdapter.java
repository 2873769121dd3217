package com.velrator.cg.pg.setting;

import com.velrator.cdt.build.core.codeassist.ICodeAssistPgFileFilter;
import com.velrator.cdt.build.core.codeassist.ICodeAssistProjectType;

import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;

/**
 * Per-toolchain hooks for creating a project: a support check by project type or platform, the
 * setup itself, and optional overrides of generated sources.
 */
interface IToolchainAdapter {

    /**
     * Get the status if the project can be created.
     *
     * @param projectType
     * @param attributes
     * @return {@code true} if the project can be supported
     */
    boolean isSupported(ICodeAssistProjectType projectType, Map<String, Object> attributes);

    /**
     * Get the status if the project can be created.
     *
     * @param platform
     * @param attributes
     * @return {@code true} if the project can be supported
     */
    boolean isSupported(String platform, Map<String, Object> attributes);

    /**
     * Get the status if the generation of the source files should be skipped.
     *
     * @param projectType
     * @param attributes
     * @return {@code true} if generation should be skipped
     */
    boolean skipSourceGeneration(ICodeAssistProjectType projectType, Map<String, Object> attributes);

    /**
     * Configures a newly created project for the given platform and attributes.
     */
    void doProjectSetup(IProject project, ICodeAssistProjectType projectType, String platform,
            Map<String, Object> attributes);

    IPath getOverrideGeneratedSourceDirectory(ICodeAssistProjectType projectType,
            Map<String, Object> attributes);

    ICodeAssistPgFileFilter getPgFileFilter(ICodeAssistProjectType projectType,
            Map<String, Object> attributes);

}
