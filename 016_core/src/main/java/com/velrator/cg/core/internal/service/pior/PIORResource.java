/*
 * Maps device IDs to the configuration elements contributed to the core bundle's pinInformation
 * extension point, and reads each element's PIOR settings file. The map is filled lazily on the
 * first getResource call and kept in a static field for every later lookup; getMemento then parses
 * the contributor's file into a Memento.
 */
package com.velrator.cg.core.internal.service.pior;

import com.velrator.cg.core.CoreUtility;
import com.velrator.cg.core.service.serialize.Memento;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.input.BOMInputStream;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

public class PIORResource {

	private final static String EXTENSION_POINT_PIN_INFORMATION = "pinInformation";
	private final static String ATT_DEVICE = "device";
	private final static String ATT_RESOURCE = "piorResource";
	
	/**
	 * Stays null until parseResourceExtension runs; a device declared by several elements keeps
	 * only the last one read.
	 */
	private static Map<String, PIORResource> piorResources = null;

	private IConfigurationElement element = null;
	
	public PIORResource(final IConfigurationElement element) {
		this.element = element;
	}
	
	public static PIORResource getResource(final String deviceId) {
		parseResourceExtension();
		// Returns null for a device that no element declared.
		return piorResources.get(deviceId);
	}

	// Builds the device-to-resource map once from the pinInformation extension point
	private static void parseResourceExtension() {
		if (piorResources != null) {
			return;
		}
		
		piorResources = new HashMap<String, PIORResource>();
		IExtensionPoint extensionPoint = Platform.getExtensionRegistry().getExtensionPoint("com.velrator.cg.core", EXTENSION_POINT_PIN_INFORMATION);
		for (IExtension extension : extensionPoint.getExtensions()) {
			for (IConfigurationElement element : extension.getConfigurationElements()) {
				PIORResource resource = new PIORResource(element);
				piorResources.put(resource.getDevice(), resource);
			}
		}
	}

	private String getDevice() {
		return element.getAttribute(ATT_DEVICE);
	}

	public InputStream getInputStream() {
		// The file is looked up in the bundle that contributed the element, at the path given in
		// its piorResource attribute.
		String contributor = element.getContributor().getName();
		String resoucePath = element.getAttribute(ATT_RESOURCE);
		return CoreUtility.getInputStream(contributor, resoucePath);
	}

	public Memento getMemento() {
		// Starts as an empty piorsetting memento so that a read failure still returns a usable,
		// childless result; the BOM wrapper strips a leading byte-order mark before UTF-8
		// decoding.
		Memento memento = new Memento("piorsetting");
		try (Reader reader = new InputStreamReader(new BOMInputStream(getInputStream()), StandardCharsets.UTF_8)) {
			memento = Memento.load(reader);
		} catch (IOException e) {
			CoreUtility.logException(getClass(), "Fail to read PIOR resource file", e);			
		}
		return memento;
	}

}
