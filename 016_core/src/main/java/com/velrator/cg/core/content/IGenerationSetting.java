/*
 * Read-only options for one generation run: the project and its root, the pre-generation and
 * output folders, the text encoding, the file generation mode, and boolean switches such as PDF
 * output, removal of unused files and first generation.
 */
package com.velrator.cg.core.content;

import com.velrator.cg.core.service.project.FileGenerationMode;
import com.velrator.cg.core.service.project.ICGProject;

import org.eclipse.core.runtime.IPath;

public interface IGenerationSetting {
    ICGProject getProject();

    IPath getProjectPath();

    IPath getPreGeneratePath();

    IPath getGeneratePath();

    String getEncode();

    boolean getOutputGenDate();

    boolean getOutputPdf();

    boolean getRemoveUnusedFiles();

    boolean getAutoGenerate();

    boolean getCPPLanguage();

    boolean getFirstGeneration();

    FileGenerationMode getGenerationMode();

    boolean getAPIMode();
}
