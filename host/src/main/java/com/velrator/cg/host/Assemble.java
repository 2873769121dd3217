package com.velrator.cg.host;

import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import org.osgi.framework.Version;

/**
 * Lays out an Eclipse installation from a folder of jars: every OSGi bundle is
 * copied to plugins/ as BSN_version.jar (the highest version of each BSN wins;
 * jars that are not bundles are dropped), and configuration/config.ini lists
 * them all, starting SCR, EventAdmin, the runtime and the project's bundles.
 */
public class Assemble {

	/**
	 * The framework is named in osgi.framework, and the launcher is copied but left out of
	 * osgi.bundles.
	 */
	static final String FRAMEWORK = "org.eclipse.osgi"; //$NON-NLS-1$
	static final String LAUNCHER = "org.eclipse.equinox.launcher"; //$NON-NLS-1$
	public static final String SYSTEM_PACKAGES_EXTRA = "sun.misc"; //$NON-NLS-1$
	/**
	 * The system property that switches the stand-in of the outside code generator server on
	 * (value "standin"); unset, no server is registered.
	 */
	public static final String STANDIN_SERVER = "velrator.cg.server"; //$NON-NLS-1$
	/** The bridge to the code generator server starts by its lazy activation policy, as in Eclipse. */
	static final String LAZY = "com.velrator.cg"; //$NON-NLS-1$

	/** Start flags by symbolic name; bundles not named here are installed only. */
	static String startFlag(String bsn) {
		// SCR, common and EventAdmin start at level 2, before the project bundles at 4. The
		// runtime uses the default start level, which is 4.
		switch (bsn) {
		case "org.apache.felix.scr": //$NON-NLS-1$
		case "org.eclipse.equinox.common": //$NON-NLS-1$
		case "org.eclipse.equinox.event": //$NON-NLS-1$
			return "@2:start"; //$NON-NLS-1$
		case "org.eclipse.core.runtime": //$NON-NLS-1$
			return "@start"; //$NON-NLS-1$
		default:
			// Fragments cannot be started, and LAZY is left to its activation policy. Both are
			// only installed.
			return bsn.startsWith("com.velrator.") && !isFragment(bsn) && !bsn.equals(LAZY) ? "@4:start" : ""; //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * This is filled by main while it scans the jars, so isFragment and startFlag answer false for
	 * every name before that scan.
	 */
	private static final Map<String, Boolean> FRAGMENTS = new TreeMap<>();

	static boolean isFragment(String bsn) {
		return FRAGMENTS.getOrDefault(bsn, false);
	}

	public static void main(String[] args) throws IOException {
		Path deps = Paths.get(args[0]);
		Path out = Paths.get(args[1]);
		Path plugins = out.resolve("plugins"); //$NON-NLS-1$
		Path config = out.resolve("configuration"); //$NON-NLS-1$
		// The output starts empty, so no jar from an earlier run stays in plugins.
		deleteTree(out);
		Files.createDirectories(plugins);
		Files.createDirectories(config);

		Map<String, Version> versions = new TreeMap<>();
		Map<String, Path> jars = new TreeMap<>();
		try (DirectoryStream<Path> files = Files.newDirectoryStream(deps, "*.jar")) { //$NON-NLS-1$
			for (Path jar : files) {
				Attributes main = mainAttributes(jar);
				// A jar with no manifest or no Bundle-SymbolicName is not a bundle and is dropped.
				String name = main == null ? null : main.getValue("Bundle-SymbolicName"); //$NON-NLS-1$
				if (name == null) {
					continue;
				}
				// Directives follow a ';', e.g. "a.b;singleton:=true" gives "a.b".
				String bsn = name.split(";")[0].trim(); //$NON-NLS-1$
				// A missing Bundle-Version parses to 0.0.0.
				Version version = Version.parseVersion(main.getValue("Bundle-Version")); //$NON-NLS-1$
				Version known = versions.get(bsn);
				// Only a strictly higher version replaces the known one. On equal versions the jar
				// met first stays, and the directory stream gives no order.
				if (known == null || version.compareTo(known) > 0) {
					versions.put(bsn, version);
					jars.put(bsn, jar);
					// The flag is taken from the winning jar, so it matches the copy in plugins.
					FRAGMENTS.put(bsn, main.getValue("Fragment-Host") != null); //$NON-NLS-1$
				}
			}
		}

		List<String> bundles = new ArrayList<>();
		String framework = null;
		// TreeMap order lists the bundles alphabetically, so config.ini is the same on every run.
		for (Map.Entry<String, Path> e : jars.entrySet()) {
			String bsn = e.getKey();
			// For example, BSN a.b at version 1.2.3 is copied as a.b_1.2.3.jar.
			String file = bsn + "_" + versions.get(bsn) + ".jar"; //$NON-NLS-1$ //$NON-NLS-2$
			Files.copy(e.getValue(), plugins.resolve(file), StandardCopyOption.REPLACE_EXISTING);
			if (bsn.equals(FRAMEWORK)) {
				framework = file;
			} else if (!bsn.equals(LAUNCHER)) {
				bundles.add(bsn + startFlag(bsn));
			}
		}
		// Without the framework, osgi.framework cannot be written.
		if (framework == null) {
			throw new IOException("no " + FRAMEWORK + " bundle in " + deps); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// Properties files are read as ISO-8859-1, so config.ini is written in that charset.
		try (Writer w = Files.newBufferedWriter(config.resolve("config.ini"), StandardCharsets.ISO_8859_1)) { //$NON-NLS-1$
			w.write("osgi.framework=file\\:plugins/" + framework + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
			// "a@2:start" is written as "a@2\:start", and reading the properties turns it back
			// into ':'.
			w.write("osgi.bundles=" + String.join(",", bundles).replace(":", "\\:") + "\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			// Bundles without their own level, including "@start", use level 4.
			w.write("osgi.bundles.defaultStartLevel=4\n"); //$NON-NLS-1$
			// Guice (for Xtext) imports sun.misc, which the system bundle does not export by default.
			w.write("org.osgi.framework.system.packages.extra=" + SYSTEM_PACKAGES_EXTRA + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
			w.write("eclipse.application=org.eclipse.ui.ide.workbench\n"); //$NON-NLS-1$
			w.write("osgi.instance.area.default=@user.home/cg-workspace\n"); //$NON-NLS-1$
		}
		// copy-dependencies never removes a jar, so a dependency dropped since the last build would
		// linger there: start from an empty folder next time.
		deleteTree(deps);
		// The +1 counts the framework. The launcher is copied but not counted.
		System.out.println("Assembled " + (bundles.size() + 1) + " bundles in " + plugins); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static Attributes mainAttributes(Path jar) throws IOException {
		try (JarFile jf = new JarFile(jar.toFile())) {
			Manifest m = jf.getManifest();
			return m == null ? null : m.getMainAttributes();
		}
	}

	/**
	 * A directory that does not exist is left alone.
	 */
	static void deleteTree(Path dir) throws IOException {
		if (!Files.exists(dir)) {
			return;
		}
		try (var walk = Files.walk(dir)) {
			// Reverse path order puts "a/b" before "a", so each folder is empty when deleted. The
			// for-each lets a failing delete throw its IOException directly.
			for (Path p : (Iterable<Path>) walk.sorted((a, b) -> b.compareTo(a))::iterator) {
				Files.delete(p);
			}
		}
	}
}
