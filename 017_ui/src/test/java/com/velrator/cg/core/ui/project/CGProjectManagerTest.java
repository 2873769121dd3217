/*
 * Tests drive the static CGProjectManager with fake IProjects built from a dynamic proxy, so no
 * workbench or OSGi service is started. A listener records each event as a string in a list, which
 * lets a test compare the exact order of events. The manager keeps its listeners and active
 * project in static fields shared by all tests, so each test registers the recorder first and
 * clears that state afterwards.
 */
package com.velrator.cg.core.ui.project;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.cg.core.service.project.CGPXMemento;
import com.velrator.cg.core.service.project.CGProject;
import com.velrator.cg.core.service.project.ICGProject;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Rules of CGProjectManager that hold without a workbench or OSGi services: where the .cgpx file
 * of a project is, reading it without loading, and the order of activation events.
 */
class CGProjectManagerTest {

    /**
     * JUnit gives each test a new temporary folder; project locations sit below it, so .cgpx files
     * written by one test are not seen by another.
     */
    @TempDir
    Path workspace;

    /**
     * Each entry is the event kind followed by the project name, for example "actived a".
     */
    private final List<String> events = new ArrayList<String>();

    private final ICGProjectListener recorder = new ICGProjectListener() {
        @Override
        public void projectLoaded(CGProjectEvent event) {
            events.add("loaded " + event.getProject().getName());
        }

        @Override
        public void projectUnloaded(CGProjectEvent event) {
            events.add("unloaded " + event.getProject().getName());
        }

        @Override
        public void projectReloaded(CGProjectEvent event) {
            events.add("reloaded " + event.getProject().getName());
        }

        @Override
        public void projectActived(CGProjectEvent event) {
            events.add("actived " + event.getProject().getName());
        }

        @Override
        public void projectDeactived(CGProjectEvent event) {
            events.add("deactived " + event.getProject().getName());
        }
    };

    @BeforeEach
    void register() {
        CGProjectManager.addProjectListener(recorder);
    }

    /**
     * Without clearing the active project, the next test's first setActiveProject would also
     * report a deactivation of a project left active here.
     */
    @AfterEach
    void reset() {
        CGProjectManager.setActiveProject(null);
        CGProjectManager.removeProjectListener(recorder);
    }

    /** A workspace project named name whose location is workspace/name. */
    private IProject project(String name) {
        IPath location = IPath.fromOSString(workspace.resolve(name).toString());
        // The proxy answers only the four calls handled below, and any other call throws, so a
        // test fails if the manager touches more of IProject. The manager keys its project map by
        // IProject, which is why hashCode and equals use identity.
        return (IProject) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IProject.class },
                (proxy, method, args) -> {
                    switch (method.getName()) {
                    case "getName":
                        return name;
                    case "getLocation":
                        return location;
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    case "equals":
                        return proxy == args[0];
                    default:
                        throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    @Test
    void cgpxFileIsNamedAfterTheProjectInSettingsCodeGenerator() {
        IProject project = project("demo");
        IPath path = CGProjectManager.getCGPXPath(project);

        // The path is the project location followed by .settings, CodeGenerator and the project
        // name with the cgpx extension.
        assertEquals(workspace.resolve("demo/.settings/CodeGenerator/demo.cgpx").toString(), path.toOSString());
        // The conflicts view finds the file through ICGProject.getFileName of the loaded project,
        // which is built from the folder and the file name without extension.
        ICGProject cgProject = new CGProject(path.removeLastSegments(1), path.removeFileExtension().lastSegment());
        assertEquals(path.lastSegment(), ICGProject.getFileName(cgProject));
    }

    @Test
    void missingCgpxFileGivesNoMementoAndNoProject() {
        IProject project = project("empty");

        // With no file, readCGPX returns null before anything else happens, so loadProject returns
        // null without calling the project service and stores nothing.
        assertFalse(CGProjectManager.getCGPXFileExist(project));
        assertNull(CGProjectManager.getCGPXMemento(project));
        assertNull(CGProjectManager.loadProject(project));
        assertFalse(CGProjectManager.hasProject(project));
    }

    @Test
    void cgpxMementoIsReadFromTheUtf8File() throws Exception {
        IProject project = project("board");
        Path file = Path.of(CGProjectManager.getCGPXPath(project).toOSString());
        Files.createDirectories(file.getParent());
        // The file must be non-empty, because readCGPX treats an empty file like a missing one.
        Files.writeString(file, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<cg><general version=\"1.0.0.0\"><board id=\"Custom User Board\"><platform id=\"R5F100LE\"/></board>"
                + "<configuration id=\"com.velrator.cg.toolchain.ccrl.configuration.release\" active=\"true\">"
                + "<toolchain id=\"com.velrator.cg.toolchain.ccrl\"/></configuration></general></cg>",
                StandardCharsets.UTF_8);

        assertTrue(CGProjectManager.getCGPXFileExist(project));
        CGPXMemento memento = CGProjectManager.getCGPXMemento(project);
        // The expected values are the platform id and the toolchain id written into the file
        // above.
        assertEquals("R5F100LE", memento.getChipId());
        assertEquals("com.velrator.cg.toolchain.ccrl", memento.getCompilerId());
    }

    @Test
    void activatingAnotherProjectDeactivatesThePreviousOneFirst() {
        ICGProject a = new CGProject(IPath.fromOSString("/a"), "a");
        ICGProject b = new CGProject(IPath.fromOSString("/b"), "b");

        CGProjectManager.setActiveProject(a);
        // Activating the project that is already active returns early, so only one "actived a" is
        // recorded.
        CGProjectManager.setActiveProject(a);
        // Switching projects sends the deactivation of a before the activation of b.
        CGProjectManager.setActiveProject(b);
        assertEquals(b, CGProjectManager.getActiveProject());
        // Null only deactivates, so the last event is "deactived b".
        CGProjectManager.setActiveProject(null);

        assertEquals(List.of("actived a", "deactived a", "actived b", "deactived b"), events);
        assertNull(CGProjectManager.getActiveProject());
    }

    @Test
    void removedListenerHearsNothing() {
        // The listener is removed before any event is sent; reset removes it again, which has no
        // effect on the list.
        CGProjectManager.removeProjectListener(recorder);
        CGProjectManager.setActiveProject(new CGProject(IPath.fromOSString("/c"), "c"));

        assertTrue(events.isEmpty());
    }
}
