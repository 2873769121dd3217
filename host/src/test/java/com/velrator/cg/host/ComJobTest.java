package com.velrator.cg.host;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The jobs of the COM bridge against the stand-in server, run inside the host. As the start does with
 * CG_SERVER=standin, the stand-in server is switched on and the registry stand-in's file gets the .NET version and
 * the server's CodeBase (with a Tools folder beside it, in a folder named after the bridge's bundle).
 */
class ComJobTest {

	/**
	 * These are JVM-wide system properties, and nothing clears them, so later test classes in the
	 * same JVM see them too.
	 */
	@BeforeAll
	static void standinServer() throws Exception {
		Path dir = Framework.tempDir();
		// Framework.bundle starts the host if needed and returns null for an unknown name, which
		// would throw here.
		Path server = dir.resolve("com.velrator.cg_" + Framework.bundle("com.velrator.cg").getVersion()).resolve("CodeGenerator");
		// With the backslash as separator, Tools is created as a folder inside CodeGenerator on
		// Windows.
		Files.createDirectories(server.resolveSibling("CodeGenerator\\Tools"));
		Path registry = dir.resolve("registry.properties");
		// The file uses properties syntax. "\\\\" in the source is one escaped backslash in the
		// key, and "\\ " keeps the space of "NET Framework" in the key. Each key is a path, then
		// '|', then a value name.
		Files.writeString(registry, "HKEY_LOCAL_MACHINE\\\\SOFTWARE\\\\Microsoft\\\\NET\\ Framework\\ Setup\\\\NDP\\\\v4\\\\Full|Version=4.8.09032\n"
				+ "HKEY_CURRENT_USER\\\\SOFTWARE\\\\Classes\\\\CLSID\\\\{40B19FA5-040E-41B6-8690-FAB4CFE0B379}\\\\InprocServer32|CodeBase=file:"
				+ server.resolve("CodeGenerator.dll") + "\n");
		System.setProperty("velrator.registry.file", registry.toString());
		System.setProperty(Assemble.STANDIN_SERVER, "standin");
	}

	@Test
	void start() throws Throwable {
		Framework.run("com.velrator.cg.jobs.ComJobs", "start");
	}

	@Test
	void newProject() throws Throwable {
		Framework.run("com.velrator.cg.jobs.ComJobs", "newProject");
	}

	@Test
	void projectTree() throws Throwable {
		Framework.run("com.velrator.cg.jobs.ComJobs", "projectTree");
	}

	@Test
	void renameCancel() throws Throwable {
		Framework.run("com.velrator.cg.jobs.ComJobs", "renameCancel");
	}

	@Test
	void views() throws Throwable {
		Framework.run("com.velrator.cg.jobs.ComJobs", "views");
	}

	@Test
	void generate() throws Throwable {
		Framework.run("com.velrator.cg.jobs.ComJobs", "generate");
	}

	@Test
	void save() throws Throwable {
		Framework.run("com.velrator.cg.jobs.ComJobs", "save");
	}
}
