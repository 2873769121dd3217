// Stand-in for com.sun.jna.platform.win32.Advapi32Util of net.java.dev.jna:jna-platform (registry
// reads). There is no Windows registry on this machine; values are kept in a properties file:
// the file named by the system property "velrator.registry.file", else
// ~/.velrator/registry.properties. A value is stored under "<root>\<key path>|<value name>", e.g.
//   HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\NET\ Framework\ Setup\\NDP\\v4\\Full|Version=4.8.09032
// A value that is not stored raises Win32Exception, as a missing registry value does.
package com.sun.jna.platform.win32;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Properties;

import com.sun.jna.platform.win32.WinReg.HKEY;

public abstract class Advapi32Util {
	public static final String REGISTRY_FILE_PROPERTY = "velrator.registry.file";

	public static String registryGetStringValue(HKEY root, String key, String value) {
		Properties store = load();
		// Names match case-sensitively here, unlike the Windows registry, which ignores case in
		// key and value names.
		String name = root.getName() + "\\" + key + "|" + value;
		String result = store.getProperty(name);
		if (result == null) {
			throw new Win32Exception(Win32Exception.ERROR_FILE_NOT_FOUND,
					"The system cannot find the file specified: " + name);
		}
		return result;
	}

	static File storeFile() {
		String path = System.getProperty(REGISTRY_FILE_PROPERTY);
		if (path != null && !path.isEmpty()) {
			return new File(path);
		}
		return new File(System.getProperty("user.home"), ".velrator/registry.properties");
	}

	private static Properties load() {
		Properties store = new Properties();
		File file = storeFile();
		if (file.isFile()) {
			try (InputStream in = Files.newInputStream(file.toPath())) {
				store.load(in);
			} catch (IOException e) {
				throw new Win32Exception(Win32Exception.ERROR_FILE_NOT_FOUND,
						"Cannot read registry store " + file + ": " + e.getMessage());
			}
		}
		return store;
	}
}
