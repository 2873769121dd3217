/*
 * Maps device group names to pin-setting resources contributed through the pinSetInformation
 * extension point and opens each one as a stream. getResource builds the shared static map lazily
 * on its first call, then looks the group up in it. Each configuration element becomes one
 * PinsetResource: its group attribute is the map key, and its resource attribute together with its
 * contributor's name locate the stream.
 */
package com.velrator.cg.devices.rl78.internal.pinset;

import com.velrator.cg.devices.utility.DevicesUtility;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class PinsetResource
{
	private static final String EXTENSIONPOINT_NAME = "pinSetInformation"; //$NON-NLS-1$
	
	private static final String ATT_GROUP = "group"; //$NON-NLS-1$
	private static final String ATT_RESOURCE = "resource"; //$NON-NLS-1$
	
	/**
	 * Stays null until the first getResource call, then keeps the map for the rest of the run.
	 */
	private static Map<String, PinsetResource> resources;
	
	private IConfigurationElement element;
	
	public PinsetResource(IConfigurationElement element)
	{
		this.element = element;
	}
	
	public static PinsetResource getResource(String group)
	{
		parseResourceExtension();
		// Returns null when no contributed element names this group.
		return resources.get(group);
	}
	
	private static void parseResourceExtension()
	{
		
		// After the first build the registry is not read again, so contributions that arrive later
		// are never added.
		if(resources != null )
		{
			return;
		}
		
		resources = new HashMap<String, PinsetResource>();
		
		IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = extensionRegistry.getExtensionPoint("com.velrator.cg.devices", EXTENSIONPOINT_NAME); //$NON-NLS-1$
		IExtension[] extensions = extensionPoint.getExtensions();

		for (IExtension extension : extensions)
		{
			IConfigurationElement[] configurationElements = extension.getConfigurationElements();

			for (IConfigurationElement element : configurationElements)
			{
				PinsetResource resource = new PinsetResource(element);
				// When two elements share a group, the later one replaces the earlier one in the
				// map.
				resources.put(resource.getGroup(), resource);
			}

		}
		
	}

	/*************************************************************************
	 * Method: getGroup
	 * Description: get the group this resource belongs to
	 * 
	 *************************************************************************/
	public String getGroup()
	{
		return this.element.getAttribute(ATT_GROUP);
	}
	
	public InputStream getInputStream()
	{
		// The contributor name is the symbolic name of the bundle that declared the element, and
		// the resource path is resolved inside that bundle.
		String symbolicName = this.element.getContributor().getName();
		String resoucePath = this.element.getAttribute(ATT_RESOURCE);
		
		return DevicesUtility.getInputStream(symbolicName, resoucePath);
	}
}
