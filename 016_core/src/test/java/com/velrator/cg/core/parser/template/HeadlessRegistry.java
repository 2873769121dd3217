/*
 * Builds, once per JVM, an extension registry that is independent of OSGi, and makes it the
 * default. The method is synchronized and the registry is cached in a static field. MASTER is
 * passed both when the registry is created and with each contribution. Core's plugin.xml supplies
 * the extension points, and an inline contribution plugs the test classes into them.
 */
package com.velrator.cg.core.parser.template;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IContributor;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;

/**
 * An extension registry without OSGi: the extension points of core's plugin.xml plus a test
 * contribution, installed as the default registry so Platform.getExtensionRegistry() finds it.
 */
final class HeadlessRegistry {

	private static final Object MASTER = new Object();

	private static IExtensionRegistry registry;

	private HeadlessRegistry() {
	}

	static synchronized IExtensionRegistry install() throws Exception {
		if (registry != null) {
			return registry;
		}
		// Core's plugin.xml is read from the class path root, and a rejected contribution ends the
		// call with an IOException.
		IExtensionRegistry created = RegistryFactory.createRegistry(null, MASTER, null);
		IContributor core = ContributorFactorySimple.createContributor("com.velrator.cg.core"); //$NON-NLS-1$
		try (InputStream pluginXml = HeadlessRegistry.class.getResourceAsStream("/plugin.xml")) { //$NON-NLS-1$
			if (!created.addContribution(pluginXml, core, false, "core", null, MASTER)) { //$NON-NLS-1$
				throw new IOException("core plugin.xml not accepted");
			}
		}
		IContributor test = ContributorFactorySimple.createContributor("com.velrator.cg.core.test"); //$NON-NLS-1$
		// Registers the built-in statement "upper" with UpperActionProvider and a template
		// resource with MapTemplateResource, using class names taken from the classes themselves.
		String contribution = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><plugin>" //$NON-NLS-1$
				+ "<extension point=\"com.velrator.cg.core.builtinstatement\">" //$NON-NLS-1$
				+ "<statement id=\"test.upper\" tokenname=\"upper\" tokentype=\"Upper\" stmtkind=\"UpperK\" class=\"" //$NON-NLS-1$
				+ UpperActionProvider.class.getName() + "\"/>" //$NON-NLS-1$
				+ "</extension>" //$NON-NLS-1$
				+ "<extension point=\"com.velrator.cg.core.TemplateResource\">" //$NON-NLS-1$
				+ "<templateResource class=\"" + MapTemplateResource.class.getName() + "\"/>" //$NON-NLS-1$ //$NON-NLS-2$
				+ "</extension></plugin>"; //$NON-NLS-1$
		if (!created.addContribution(new ByteArrayInputStream(contribution.getBytes(StandardCharsets.UTF_8)), test,
				false, "test", null, MASTER)) { //$NON-NLS-1$
			throw new IOException("test contribution not accepted");
		}
		// The field is set only after both contributions are accepted, so a failed call leaves it
		// null and the next call starts again.
		RegistryFactory.setDefaultRegistryProvider(() -> created);
		registry = created;
		return registry;
	}
}
