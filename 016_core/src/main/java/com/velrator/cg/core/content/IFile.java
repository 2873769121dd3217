/*
 * Describes one generated file by name, extension and target folder; its defaults report no
 * generation, no overwrite, no conflict, no pre-generation folder and merge mode.
 */
package com.velrator.cg.core.content;

import com.velrator.cg.core.service.project.FileGenerationMode;

import org.eclipse.core.runtime.IPath;

public interface IFile {
    String getFileName();

    String getFileExtend();

    IPath getGeneratePath();

    default boolean getGenerate() {
        return false;
    }

    default void setEncode(String encode) {

    }

    default boolean isOverwrited() {
        return false;
    }

    default boolean hasConfliction() {
        return false;
    }

    default IPath getPreGeneratePath() {
        return null;
    }

    default FileGenerationMode getGenerateMode() {
        return FileGenerationMode.MERGE;
    }

    default void generate(Globals globles) {

    }

    /**
     * Joins the folder, the name, a dot and the extension, so name main and extension c under
     * folder gen give gen/main.c.
     */
    static IPath getFullPath(IFile file) {
        return file.getGeneratePath().append(file.getFileName() + "." + file.getFileExtend());
    }

}
