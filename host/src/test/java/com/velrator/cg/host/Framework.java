package com.velrator.cg.host;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Starts the assembled host (target/eclipse, the same bundles and config.ini the
 * start uses) headless inside this JVM, with the test classes installed as one
 * more bundle, com.velrator.cg.tests. Checks in that bundle run with the real
 * bundles, SCR and EventAdmin; JUnit's API is handed in through the system bundle.
 */
public final class Framework {

	/**
	 * These are static, so there is one host per JVM, started on first use and shared by every
	 * test class.
	 */
	private static BundleContext context;
	private static Bundle tests;

	private Framework() {
	}

	/**
	 * Synchronized so that tests running in parallel start the host only once.
	 */
	public static synchronized BundleContext context() throws Exception {
		if (context == null) {
			start();
		}
		return context;
	}

	private static void start() throws Exception {
		// Relative defaults resolve against the JVM's working directory.
		Path host = Paths.get(System.getProperty("cg.host.dir", "target/eclipse")).toAbsolutePath();
		// A fresh folder per JVM holds the configuration and workspace, so no cached state from an
		// earlier run is reused.
		Path run = Files.createTempDirectory("cg-host");
		Properties ini = new Properties();
		try (InputStream in = Files.newInputStream(host.resolve("configuration/config.ini"))) {
			ini.load(in);
		}
		Map<String, String> props = new HashMap<>();
		props.put("osgi.install.area", host.toUri().toString());
		props.put("osgi.syspath", host.resolve("plugins").toString());
		props.put("osgi.configuration.area", run.resolve("configuration").toUri().toString());
		props.put("osgi.instance.area", run.resolve("workspace").toUri().toString());
		// Only osgi.bundles is taken from config.ini. The other settings are set here.
		props.put("osgi.bundles", ini.getProperty("osgi.bundles"));
		props.put("osgi.bundles.defaultStartLevel", "4");
		// ignoreApp keeps the workbench application from starting, and noShutdown keeps the
		// framework up after startup returns.
		props.put("eclipse.ignoreApp", "true");
		props.put("osgi.noShutdown", "true");
		props.put("eclipse.consoleLog", "true");
		props.put("osgi.clean", "true");
		// The system bundle exports these packages from this JVM's class path, so the check
		// classes share JUnit's classes. The versions must satisfy the test bundle's imports.
		props.put("org.osgi.framework.system.packages.extra", Assemble.SYSTEM_PACKAGES_EXTRA + ","
				+ "org.junit.jupiter.api;version=5.10.2,org.junit.jupiter.api.function;version=5.10.2,org.opentest4j;version=1.3.0");
		EclipseStarter.setInitialProperties(props);
		context = EclipseStarter.startup(new String[] { "-consoleLog" }, null);
		String testBundle = Paths.get(System.getProperty("cg.test.bundle", "target/test-classes")).toAbsolutePath().toString();
		// A reference: install uses the folder in place, so the current test classes are loaded.
		tests = context.installBundle("reference:file:" + testBundle);
		tests.start();
		// start runs once, so only one hook is added.
		Runtime.getRuntime().addShutdownHook(new Thread(() -> {
			try {
				EclipseStarter.shutdown();
			} catch (Exception e) {
				// the JVM is going away
			}
		}));
	}

	/** Runs the public no-argument method of a check class inside the test bundle. */
	public static void run(String className, String method) throws Throwable {
		context();
		// The class comes from the test bundle's loader, so it sees the packages that bundle
		// imports.
		Class<?> c = tests.loadClass(className);
		Method m = c.getMethod(method);
		try {
			// Each call gets a new instance, so the class needs a public no-argument constructor.
			m.invoke(c.getConstructor().newInstance());
		} catch (InvocationTargetException e) {
			// This unwraps the exception, so JUnit reports the check's own failure rather than the
			// reflection wrapper.
			throw e.getCause();
		}
	}

	/**
	 * Returns the first bundle with this symbolic name, or null if there is none.
	 */
	public static Bundle bundle(String bsn) throws Exception {
		for (Bundle b : context().getBundles()) {
			if (b.getSymbolicName().equals(bsn)) {
				return b;
			}
		}
		return null;
	}

	/**
	 * Each call makes a new folder, and it is not deleted afterwards.
	 */
	static Path tempDir() throws IOException {
		return Files.createTempDirectory("cg-test");
	}
}
