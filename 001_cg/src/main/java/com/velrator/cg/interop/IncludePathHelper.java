/*
 * Adds a project-relative include path to every build configuration of a CDT project, only for
 * language settings whose source extensions list "c" in any letter case. The public method fetches
 * the project description, hands each configuration to the private helper and then writes the
 * description back, so edits take effect only after that save.
 */
package com.velrator.cg.interop;

import com.velrator.cg.CodeGeneratorPluginManager;

import java.util.ArrayList;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.CIncludePathEntry;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICFolderDescription;
import org.eclipse.cdt.core.settings.model.ICLanguageSetting;
import org.eclipse.cdt.core.settings.model.ICLanguageSettingEntry;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;

public class IncludePathHelper  {
    private static final String C_EXTENSION = "c";

    public static void addIncludeSearchPath(IProject project, String generatePaht) {
        // The true argument requests a writable description; edits to it stay local until
        // setProjectDescription stores it.
        ICProjectDescription projectDescription = CoreModel.getDefault().getProjectDescription(project, true);
        ICConfigurationDescription[] configurations = projectDescription.getConfigurations();
        for (ICConfigurationDescription config : configurations) {
            addIncSearchPath(config, generatePaht);
        }
        
        try {
            // Must run after every configuration is edited, or the changes are lost.
            CoreModel.getDefault().setProjectDescription(project, projectDescription);
        } catch (CoreException err) {
            // A failed save is logged, not rethrown, so the caller cannot tell it happened.
            CodeGeneratorPluginManager.logException("Fail to add include path to CDT", err);
        }
    }

    private static void addIncSearchPath(ICConfigurationDescription config, String generatePath) {
        // Only the root folder's settings are changed, not those of any subfolder.
        ICFolderDescription folderDescription = config.getRootFolderDescription();

        ICLanguageSetting[] langSettings = folderDescription.getLanguageSettings();
        for (ICLanguageSetting setting : langSettings) {
            boolean cfound = false;
            
            String[] extensions = setting.getSourceExtensions();
            for (String extension : extensions) {
                if (C_EXTENSION.equalsIgnoreCase(extension)) {
                    cfound = true;
                    break;
                }
            }

            // only language settings that handle C sources get the include path
            if (cfound) {
                ArrayList<ICLanguageSettingEntry> includes = new ArrayList<ICLanguageSettingEntry>();
                // Existing include entries are copied first so that setting the list keeps them.
                includes.addAll(setting.getSettingEntriesList(ICLanguageSettingEntry.INCLUDE_PATH));

                String incpath = "/${ProjName}/" + generatePath;
                // For example, "gen\inc" becomes "/${ProjName}/gen/inc".
                incpath = incpath.replace("\\", "/");
                includes.add(new CIncludePathEntry(incpath, ICLanguageSettingEntry.VALUE_WORKSPACE_PATH));

                setting.setSettingEntries(ICLanguageSettingEntry.INCLUDE_PATH, includes);
            }
        }

    }
}
