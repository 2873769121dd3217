/*
 * Setup task that writes the project's main source file from a FreeMarker template. The file goes
 * into src under the project location, named after the project with a .c or .cpp extension, and
 * any existing file is deleted first. The named template is loaded from /resources/template and
 * filled with the project name, the current date and whatever getTags adds.
 */
package com.velrator.cg.pg.setting;

import com.velrator.cg.pg.PGUtility;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;

public class CreateMainFile implements AbstractToolchainAdapter.ISetupTask {

    private boolean isCPP;
    private String templateName;

    public CreateMainFile(String templateName, boolean isCPP) {
        this.templateName = templateName;
        this.isCPP = isCPP;
    }

    @Override
    public void setup(IProject projectHandle, String toolchianId, String deviceId, Map<String, Object> attributes) {
        IPath filePath = projectHandle.getLocation().append("src");
        filePath = filePath.append(projectHandle.getName() + (isCPP ? ".cpp" : ".c"));

        File genFile = new File(filePath.toString());
        if (genFile.exists()) {
            // an existing file is replaced; give up if it cannot be deleted
            boolean ret = genFile.delete();
            if (!ret) {
                return;
            }
        }

        File srcFile = null;
        try {
            // create main.c
            srcFile = genFile.getParentFile();

            // mkdirs creates every missing level, so a project without a src folder still gets the
            // file.
            if (!srcFile.exists()) {
                srcFile.mkdirs();
            }

            if (!genFile.exists()) {
                if (!genFile.createNewFile()) {
                    PGUtility.logMessage("Fail create main.c file on disk");
                }
            }
        } catch (IOException e) {
            PGUtility.logException("Fail create main.c file", e);
            return;
        }

        // A new configuration and loader are built on each call. Template names resolve against
        // PGSetting's resources, so a name a.ftl becomes /resources/template/a.ftl.
        Configuration cfg = new Configuration(Configuration.VERSION_2_3_22);
        var templateLoader = new FreeMakerTemplateLoader(PGSetting.class, "/resources/template");
        cfg.setTemplateLoader(templateLoader);

        Map<String, Object> tags = new HashMap<String, Object>();
        tags.put("projectName", projectHandle.getName());
        // The date is written as a four-digit year, month and day joined by dashes.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        tags.put("date", format.format(new Date()));

        // get tag by each target
        getTags(projectHandle, toolchianId, deviceId, attributes, tags);

        try (FileWriter fileWriter = new FileWriter(genFile)) {
            Template template = cfg.getTemplate(templateName);
            template.process(tags, fileWriter);
        } catch (Exception e) {
            PGUtility.logException("Fail to save main.c file", e);
        }
    }

    /**
     * Does nothing here; it runs after projectName and date are set, so an override can add
     * entries or replace them.
     */
    protected void getTags(IProject projectHandle, String toolchianId, String deviceId,
            Map<String, Object> attributes, Map<String, Object> tags) {
    }

}
