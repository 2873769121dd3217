/*
 * Collects tool implementations contributed to a plug-in registry extension point and creates an
 * instance of each. getTools hands off to parseTools, which walks every extension and each of its
 * configuration elements and asks createTool to build one tool per element. Elements without a
 * class attribute, or whose instantiation throws a CoreException, add nothing to the result, so
 * the list holds only successfully created tools.
 */
package com.velrator.cg.core.internal.service.project;

import com.velrator.cg.core.CoreUtility;
import com.velrator.cg.core.service.project.ICGTool;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Platform;

/**
 * Builds ICGTool instances from the "tool" extension point of the com.velrator.cg.core bundle;
 * every call re-reads the registry and creates fresh instances.
 */
public class ToolDescriptor {

    private final static String EXTENSION_POINT_TOOL = "tool";
    private final static String ATT_CLASS = "class";

    /**
     * All access goes through the static methods, so no instance is ever needed.
     */
    private ToolDescriptor() {}

    public static Collection<ICGTool> getTools() {
        return parseTools();
    }

    private static List<ICGTool> parseTools() {
        List<ICGTool> tools = new LinkedList<ICGTool>();

        IExtension[] extensions = Platform.getExtensionRegistry().getExtensionPoint("com.velrator.cg.core", EXTENSION_POINT_TOOL).getExtensions();
        for (IExtension extension : extensions) {
            for (IConfigurationElement element : extension.getConfigurationElements()) {
                ICGTool tool = createTool(element);
                // A null from createTool means the element was skipped, so it is simply not added.
                if (null != tool) {
                    tools.add(tool);
                }
            }
        }
        return tools;
    }

    private static ICGTool createTool(IConfigurationElement element) {
        try {
            // An element without a class attribute is skipped silently; unlike a creation failure,
            // nothing is logged.
            if (null == element.getAttribute(ATT_CLASS)) {
                return null;
            }
            return (ICGTool) element.createExecutableExtension(ATT_CLASS);
        } catch (CoreException e) {
            // A failed instantiation is logged and that element is skipped, so one broken
            // contribution does not stop the others from loading.
            CoreUtility.logException(ToolDescriptor.class, "Fail to create tool", e);
            return null;
        }
    }
}
