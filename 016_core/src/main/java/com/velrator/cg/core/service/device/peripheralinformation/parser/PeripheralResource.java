package com.velrator.cg.core.service.device.peripheralinformation.parser;

import com.velrator.cg.core.CoreUtility;
import com.velrator.cg.core.internal.service.device.peripheralinformation.parser.DefaultPeripheralInformationParser;
import com.velrator.cg.core.service.device.peripheralinformation.IPeripheralInformationServiceEntry;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Platform;

/**
 * Peripheral information resource which stored device peripheral information.
 * The extension point used to contribute device peripheral resource is named by
 * <code>peripheralInformation</code><br>
 * <br>
 * <b> Example 1:</b>
 * 
 * <pre>
 *        &lt;plugin&gt;
 *   	        &lt;extension point=&quot;com.velrator.cg.core.peripheralInformation&quot;&gt;
 *   		        &lt;resource device=&quot;device name&quot; resource=&quot;resource path&quot;/&gt;
 *   	        &lt;/extension&gt;
 *         &lt;/plugin&gt;
 * </pre>
 * 
 * The attribute <code>device</code> represent the device which this resource
 * related to, and the attribute <code>resource</code> is the path of peripheral
 * information resource.<br>
 * <br>
 * <b> Example 2:</b>
 * 
 * <pre>
 *        &lt;plugin&gt;
 *   	        &lt;extension point=&quot;com.velrator.cg.core.peripheralInformation&quot;&gt;
 *   		        &lt;resource device=&quot;device name&quot; resource=&quot;resource path&quot; parser=&quot;parser class&quot;/&gt;
 *   	        &lt;/extension&gt;
 *         &lt;/plugin&gt;
 * </pre>
 * 
 * The attribute <code>parser</code> represent the peripheral information parser
 * used to parse peripheral information resource. It should implemented
 * <code>IPeripheralInformationParser</code>. If not specified, use default
 * implementation.
 * 
 * @see com.velrator.cg.core.service.device.peripheralinformation.parser.IPeripheralInformationParser
 */
public class PeripheralResource {
	/**
	 * extension point used to contribute resource
	 */
	private static final String EXTENSION_POINT = "peripheralInformation";

	/**
	 * device attribute
	 */
	private static final String ATT_DEVICE = "device";

	/**
	 * resource attribute
	 */
	private static final String ATT_RESOURCE = "resource";

	/**
	 * parser attribute
	 */
	private static final String ATT_PARSER = "parser";

	/**
	 * Static device - peripheral resource map
	 */
	private static Map<String, PeripheralResource> resources;

	/**
	 * Get device peripheral information resource
	 * 
	 * @param deviceId
	 *            device id
	 * @return peripheral information resource
	 */
	public static PeripheralResource getResource(String deviceId) {
		// Reads the extension registry only on the first call; returns null when no extension
		// names this device.
		parseResourceExtension();
		return resources.get(deviceId);
	}

	/**
	 * Parse resource contribute extension point.
	 */
	private static void parseResourceExtension() {
		// The null check and assignment are not synchronized, so concurrent first calls may each
		// scan the registry.
		if (resources != null) {
			return;
		}
		// Assigned before the loop, so a failure while scanning leaves a partly filled map that is
		// never rescanned.
		resources = new HashMap<String, PeripheralResource>();
		IExtension[] extensions = Platform.getExtensionRegistry()
				.getExtensionPoint("com.velrator.cg.core", EXTENSION_POINT)
				.getExtensions();
		for (IExtension extension : extensions) {
			for (IConfigurationElement element : extension
					.getConfigurationElements()) {
				PeripheralResource resource = new PeripheralResource(element);
				// Two elements with the same device attribute collide; the one read last replaces
				// the earlier one.
				resources.put(resource.getDevice(), resource);
			}
		}
	}

	/**
	 * Peripheral resource configuration element
	 */
	private IConfigurationElement element;

	/**
	 * peripheral resoruce parser
	 */
	private IPeripheralInformationParser parser;

	/**
	 * Create peripheral information resource instance by
	 * IConfigurationElement.
	 * 
	 * @param element
	 *            configuration element which contribute the resource.
	 */
	public PeripheralResource(IConfigurationElement element) {
		// The element is kept rather than read eagerly, so attributes are fetched from it on each
		// access.
		super();
		this.element = element;
	}

	/**
	 * Get device id
	 * 
	 * @return device id
	 */
	private String getDevice() {
		return element.getAttribute(ATT_DEVICE);
	}

	/**
	 * Parse result of resource parsed result will save to specified peripheral
	 * information service entry.
	 * 
	 * @param entry
	 *            peripheral information service entry which save the parsed
	 *            result of peripheral information resource.
	 *            IPeripheralInformationServiceEntry
	 */
	public void parser(IPeripheralInformationServiceEntry entry) {
		// Nothing is parsed when the contributed parser class cannot be created; the failure is
		// only logged.
		IPeripheralInformationParser parser = getParser();
		if (parser != null) {
			parser.parser(entry, this);
		}
	}

	/**
	 * Release peripheral information resource parsed result.
	 * 
	 * @param entry
	 *            peripheral information service entry which stored the result
	 *            need release. IPeripheralInformationServiceEntry
	 */
	public void release(IPeripheralInformationServiceEntry entry) {
		// getParser may create a fresh parser here just to release, when none was cached.
		IPeripheralInformationParser parser = getParser();
		if (parser != null) {
			parser.release(entry);
		}
		// Clearing the cached parser makes the next parse create a new parser instance.
		this.parser = null;
	}

	/**
	 * Get peripheral information parser of this resource.
	 * 
	 * @return peripheral information parser
	 */
	private IPeripheralInformationParser getParser() {
		// A cached parser is reused across parses until release clears it.
		if (parser != null) {
			return parser;
		} else if (element.getAttribute(ATT_PARSER) == null) {
			parser = new DefaultPeripheralInformationParser();
			return parser;
		} else {
			try {
				parser = (IPeripheralInformationParser) element
						.createExecutableExtension(ATT_PARSER);
				return parser;
			} catch (Exception e) {
				CoreUtility.logException(this.getClass(),
						"Fail to create peripheral information parser instance",
						e);
				// Not cached, so every later call retries creating the parser and logs again on
				// failure.
				return null;
			}
		}
	}

	/**
	 * Get peripheral resource input stream
	 * 
	 * @return peripheral resource input stream
	 */
	public InputStream getInputStream() {
		// The resource path is resolved inside the contributing bundle, not inside this plugin.
		String symbolicName = element.getContributor().getName();
		String resoucePath = element.getAttribute(ATT_RESOURCE);
		return CoreUtility.getInputStream(symbolicName, resoucePath);
	}
}
