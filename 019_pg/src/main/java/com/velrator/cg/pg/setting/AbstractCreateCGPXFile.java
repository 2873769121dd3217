/*
 * Setup task that builds a project memento and writes it as UTF-8 into the project's CGPX file.
 * setup first collects string properties through getProperties. It passes them, with the toolchain
 * and device ids, to the memento generator the subclass supplies. It then has CGProjectManager
 * create the file, resolves its path, and serialises the memento into it.
 */
package com.velrator.cg.pg.setting;

import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.ui.project.CGProjectManager;
import com.velrator.cg.pg.PGUtility;
import com.velrator.cg.core.service.pg.AbstractMementoGenerator;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;

public abstract class AbstractCreateCGPXFile implements AbstractToolchainAdapter.ISetupTask {

    @Override
    public void setup(IProject project, String toolchainId, String deviceId, Map<String, Object> attributes) {
        final Map<String, String> properties = getProperties(project, deviceId, toolchainId, attributes);

        AbstractMementoGenerator mementoGenerator = getMementoGenerator();
        Memento root = mementoGenerator.createProjectMemento(toolchainId, deviceId, properties, null);

        // save project file
        CGProjectManager.createCGPXFile(project);
        IPath projectFilePath = CGProjectManager.getCGPXPath(project);
        // An IOException while writing is only logged, so setup returns normally and later tasks
        // in the adapter's list still run.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(projectFilePath.toFile()),
                StandardCharsets.UTF_8)) {
            Memento.save(writer, root);
        } catch (IOException e) {
            PGUtility.logException("Fail to save project file", e);
        }
    }

    protected abstract AbstractMementoGenerator getMementoGenerator();

    protected Map<String, String> getProperties(IProject project,
            String toolchainId, String deviceId, Map<String, Object> attributes) {
        var properties = new HashMap<String, String>();
        if (AbstractToolchainAdapter.isCCProject(deviceId, attributes)) {
            properties.put("language", "cpp");
        } else {
            properties.put("language", "c");
        }
        return properties;
    }

}
