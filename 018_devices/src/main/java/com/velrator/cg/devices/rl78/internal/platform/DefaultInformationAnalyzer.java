package com.velrator.cg.devices.rl78.internal.platform;

import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.devices.utility.DevicesUtility;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * This class is used to analyze default information.
 */
public class DefaultInformationAnalyzer {

	/**
	 * Memento
	 * @return return the memento and the memento include the contents of the sections
	 */
	public static Memento getMemento(String path) {
		// Start from an empty memento so an IOException still returns a usable object, just one
		// with no sections.
		Memento mem = new Memento("DefaultInformation");
		// The path is resolved by the class loader from the classpath root, so it takes no leading
		// slash. The file is decoded as UTF-8.
		try (Reader in = new InputStreamReader(DefaultInformationAnalyzer.class.getClassLoader().getResourceAsStream(path), "UTF-8")) {
			mem = Memento.load(in);
		} catch (IOException e) {
			DevicesUtility.logException("Fail to read default information", e);
		}
		return mem;
	}
}
