/*
 * Maps device names to pin-information contributions declared on the core plug-in's pinInformation
 * extension point, wrapping each contributed element in one PinResource. getResource builds the
 * shared map on first use and then looks the device up. A caller then runs parser, which creates
 * or reuses the element's parser and passes it this resource so it can read the data through
 * getInputStream. release lets the parser clean up and then drops the cached parser.
 */
package com.velrator.cg.core.service.device.pininformation.parser;

import com.velrator.cg.core.CoreUtility;
import com.velrator.cg.core.internal.service.device.pininformation.parser.DefaultPinInformationParser;
import com.velrator.cg.core.service.device.pininformation.IPinInformationServiceEntry;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * The Pin Information Resource
 */
public class PinResource {
	/** ID of extension point */
    private static final String EXTENSION_POINT_PIN_INFORMATION = "pinInformation";
    /** Attribute device */
    private static final String ATT_DEVICE = "device";
    /** Attribute resource */
    private static final String ATT_RESOURCE = "pinResource";
    /** Attribute parser */
    private static final String ATT_PARSER = "pinParser";

    /** Resource map */
    private static Map<String, PinResource> pinResources;
    /** Resource parser */
    private IPinInformationParser parser;
    /** Config Element */
    private IConfigurationElement element;

    /**
     * Create the resource.
     * @param element
     */
    public PinResource(IConfigurationElement element) {
    	this.element = element;
    }

    /**
     * Get resource with input device name.
     * @param device
     * @return
     */
    public static PinResource getResource(String device) {
    	// Returns null when no contributed element names this device.
    	parseResourceExtension();
    	return pinResources.get(device);
    }

    /**
     * parse the resource extension point
     */
    private static void parseResourceExtension() {
    	// The map is filled only once per class load, so contributions that appear in the registry
    	// after the first lookup are not seen.
    	if (pinResources != null) {
    		return;
    	}

    	pinResources = new HashMap<String, PinResource>();

    	IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = registry.getExtensionPoint(
				"com.velrator.cg.core", EXTENSION_POINT_PIN_INFORMATION);
		IExtension[] extensions = extensionPoint.getExtensions();
		for (IExtension extension : extensions) {
    		IConfigurationElement[] elements = extension.getConfigurationElements();
    		for (IConfigurationElement element : elements) {
    			PinResource resource = new PinResource(element);
    			// Keyed by the element's device attribute; if two elements name the same device,
    			// the one read later replaces the earlier one.
    			pinResources.put(resource.getDevice(), resource);
    		}
		}
    }

    private String getDevice() {
    	return element.getAttribute(ATT_DEVICE);
    }

    /**
     * Use parser to parse the pin information service.
     * @param pfService
     */
    public void parser(IPinInformationServiceEntry pfService) {
    	IPinInformationParser parser = getParser();
    	if (parser != null) {
    		// Passes this resource along so the parser can fetch the contributed data through
    		// getInputStream.
    		parser.parser(pfService, this);
    	}
    }

    /**
     * Use parser to release the pin information service.
     * @param pfService
     */
    public void release(IPinInformationServiceEntry pfService) {
    	IPinInformationParser parser = getParser();
    	if (parser != null) {
    		parser.release(pfService);
    	}
    	// Clearing the cache makes the next parser call build a new instance, either a new default
    	// parser or a new executable extension.
    	this.parser = null;
    }

    /**
     * Get the parser of resource.
     * @return
     */
    private IPinInformationParser getParser() {
    	if (parser != null) {
    		return parser;
    	}

    	// An element without a pinParser attribute falls back to the default parser.
    	if (element.getAttribute(ATT_PARSER) == null) {
    		parser = new DefaultPinInformationParser();
    		return parser;
    	}

    	try {
			parser = (IPinInformationParser) element.createExecutableExtension(ATT_PARSER);
			return parser;
		} catch (Exception e) {
			// On failure the error is logged and nothing is cached, so parser and release do
			// nothing this time and the next call tries to create the class again.
			CoreUtility.logException(getClass(), "Fail to create pin information parser instance", e);
		}
		return null;
    }

    /**
     * Get the input stream of resource.
     * @return
     */
    public InputStream getInputStream() {
	    // Both the contributor name and the pinResource path come from the same element, so the
	    // path is resolved for the plug-in that declared it.
	    String symbolicName = element.getContributor().getName();
        String resoucePath = element.getAttribute(ATT_RESOURCE);
        return CoreUtility.getInputStream(symbolicName, resoucePath);
    }
}
