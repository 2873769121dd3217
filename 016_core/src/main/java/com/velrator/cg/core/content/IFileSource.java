/*
 * Supplies generated files and their globals, set up from a generation setting and generating
 * under a progress monitor.
 */
package com.velrator.cg.core.content;

import java.util.Collection;

import org.eclipse.core.runtime.SubMonitor;

public interface IFileSource {
    void initialize(IGenerationSetting generationSetting);

    Collection<Global> getGlobals();

    Collection<IFile> getFiles();

    void generate(Globals globals, SubMonitor monitor);
}
