// Stand-in for the host IDE maker's bundle com.velrator.cdt.build.core.codeassist: the host's reading of the
// extension point codeAssistTool (<tool id name class>).
package com.velrator.cdt.build.core.codeassist.internal.ui;

import com.velrator.cdt.build.core.codeassist.ICodeAssistTool;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Platform;

/** A tool contributed to the extension point codeAssistTool. */
public class CodeAssistTools {
	public static final String EXTENSION_POINT_ID = "com.velrator.cdt.build.core.codeassist.codeAssistTool"; //$NON-NLS-1$

	private final String id;
	private final String name;
	private final String contributor;
	private final ICodeAssistTool tool;

	private CodeAssistTools(String id, String name, String contributor, ICodeAssistTool tool) {
		this.id = id;
		this.name = name;
		this.contributor = contributor;
		this.tool = tool;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/** @return the symbolic name of the contributing bundle */
	public String getContributor() {
		return contributor;
	}

	public ICodeAssistTool getTool() {
		return tool;
	}

	/** Creates every contributed tool; a tool whose class cannot be created is logged and left out. */
	public static List<CodeAssistTools> readTools() {
		List<CodeAssistTools> tools = new ArrayList<>();
		for (IConfigurationElement element : Platform.getExtensionRegistry()
				.getConfigurationElementsFor(EXTENSION_POINT_ID)) {
			if (!"tool".equals(element.getName())) { //$NON-NLS-1$
				continue;
			}
			try {
				Object tool = element.createExecutableExtension("class"); //$NON-NLS-1$
				tools.add(new CodeAssistTools(element.getAttribute("id"), element.getAttribute("name"), //$NON-NLS-1$ //$NON-NLS-2$
						element.getContributor().getName(), (ICodeAssistTool) tool));
			} catch (CoreException | ClassCastException e) {
				ILog.of(CodeAssistTools.class).error("Cannot create code assist tool " + element.getAttribute("id"), e); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return tools;
	}
}
