/*
 * Finds a template's input stream by asking each contributed template resource in turn.
 * getTemplateStream instantiates the class of every TemplateResource element on each call and
 * skips resources that report no support for the project. It returns the first non-null stream.
 */
package com.velrator.cg.core.parser.template;

import com.velrator.cg.core.CoreUtility;
import com.velrator.cg.core.service.project.ICGProject;

import java.io.InputStream;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class TemplateService {
	private static final String EXTENSION_POINT_TEMPLATERESOURCE = "TemplateResource";
	private static final String ATT_CLASS = "class";

	/**
	 * Only static methods are offered, so no instances are made.
	 */
	private TemplateService() {
	}

	public static InputStream getTemplateStream(String templatePath, ICGProject project) {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint resourceExtension = registry.getExtensionPoint("com.velrator.cg.core",
				EXTENSION_POINT_TEMPLATERESOURCE);

		IExtension[] exts = resourceExtension.getExtensions();
		InputStream stream = null;

		for (final IExtension ext : exts) {
			for (final IConfigurationElement element : ext.getConfigurationElements()) {
				try {
					ITemplateResource tplResource = (ITemplateResource) element.createExecutableExtension(ATT_CLASS);

					stream = getElementStream(templatePath, project, tplResource);
					if (stream != null) {
						return stream;
					}
				} catch (CoreException e) {
					CoreUtility.logException(TemplateService.class, "Fail to create class instance", e);
				}
			}
		}

		// Reached only when no resource produced a stream, so this is null.
		return stream;
	}

	private static InputStream getElementStream(String templatePath, ICGProject project,
			ITemplateResource tplResource) {
		InputStream stream = null;
		if (tplResource != null && tplResource.isSupport(project)) {
			stream = tplResource.getResourceStream(templatePath);
		}
		return stream;
	}
}
