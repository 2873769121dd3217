/*
 * Wraps one extension configuration element that describes a component context: its attributes
 * give supported devices, toolchains and RTOSs, a default in-use flag and name, and optional
 * classes for the context and file source, while each child element becomes an Allocator. The
 * three support lists are parsed from semicolon-separated text on first request and cached.
 * createContext and createFileSource build the named class when its attribute is present and fall
 * back to a default when it is absent or creation throws CoreException. HeadlessContext checks
 * support from a device id and toolchain id alone, through the platform and toolchain services.
 */
package com.velrator.cg.components.codegenerator.component;

import com.velrator.cg.components.SWUtility;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.IPlatformService;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.toolchain.IToolchain;
import com.velrator.cg.core.service.toolchain.IToolchainService;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

public class ContextDescriptor
{
	private static final String ATT_DEVICE = "device"; //$NON-NLS-1$
	private static final String ATT_TOOLCHAIN = "toolchain"; //$NON-NLS-1$
	private static final String ATT_RTOS = "rtos"; //$NON-NLS-1$
	private static final String ATT_CLASS = "class"; //$NON-NLS-1$
	private static final String ATT_DEFAULTINUSE = "defaultInuse"; //$NON-NLS-1$
	private static final String ATT_DEFAULTNAME = "defaultName"; //$NON-NLS-1$
	private static final String ATT_FILESOURCE = "fileSource"; //$NON-NLS-1$

	/**
	 * Separator for the device, toolchain and RTOS lists; for example "A; ;B;A" parses to the set
	 * {A, B}.
	 */
	private static final String ATT_SPLITOR_CHAR = ";"; //$NON-NLS-1$

	private Component component;
	private IConfigurationElement element;

	/**
	 * Each set is null until its getter first runs, then cached; callers receive a read-only view
	 * of it.
	 */
	private Set<String> supportDevices;
	private Set<String> supportToolchains;
	private Set<String> supportRTOSs;

	public ContextDescriptor(Component component, IConfigurationElement element)
	{
		this.component = component;
		this.element = element;
	}

	/**
	 * Each child element becomes one Allocator bound to the given context, in element order; a new
	 * collection and new allocators are made per call.
	 */
	public Collection<Allocator> createAllocators(AbstractComponentContext context)
	{
		Collection<Allocator> allocators = new LinkedList<Allocator>();
		for (IConfigurationElement allocatorElement : element.getChildren())
		{
			allocators.add(new Allocator(context, allocatorElement));
		}
		return allocators;
	}

	public Collection<String> getSupportDevices()
	{
		if (supportDevices == null)
		{
			supportDevices = analysisDevices();
		}

		return Collections.unmodifiableCollection(supportDevices);
	}

	public Collection<String> getSupportToolchains()
	{
		if (supportToolchains == null)
		{
			supportToolchains = analysisToolchains();
		}

		return Collections.unmodifiableCollection(supportToolchains);
	}

	public Collection<String> getSupportRTOSs()
	{
		if (supportRTOSs == null)
		{
			supportRTOSs = analysisRTOSs();
		}

		return Collections.unmodifiableCollection(supportRTOSs);
	}

	public boolean defaultInuse()
	{
		// A missing attribute gives false; otherwise Boolean.parseBoolean applies, so only "true"
		// in any letter case gives true and "yes" gives false.
		String defaultInuse = element.getAttribute(ATT_DEFAULTINUSE);
		if (defaultInuse != null)
		{
			return Boolean.parseBoolean(defaultInuse);
		}
		return false;
	}

	public String defaultName()
	{
		return element.getAttribute(ATT_DEFAULTNAME);
	}

	/**
	 * A file-source class named in the attribute is instantiated; when the attribute is absent or
	 * creation fails (logged), an anonymous subclass whose initializeFile does nothing is returned
	 * instead, so callers get a non-null value on these paths.
	 */
	public AbstractConfigurationFileSource createFileSource()
	{
		try
		{
			if (element.getAttribute(ATT_FILESOURCE) != null)
			{
				return (AbstractConfigurationFileSource)element.createExecutableExtension(ATT_FILESOURCE);
			}
		}
		catch (CoreException e)
		{
			SWUtility.logException("Fail to create file source instance", e); //$NON-NLS-1$
		}
		return new AbstractConfigurationFileSource()
		{
			@Override
			protected void initializeFile()
			{
			}
		};
	}

	/**
	 * Entries are trimmed and blank ones dropped, and the set removes duplicates; a missing
	 * attribute gives an empty set, which HeadlessContext treats as matching any device.
	 * analysisToolchains and analysisRTOSs follow the same rule.
	 */
	private Set<String> analysisDevices()
	{
		Set<String> devices = new HashSet<String>();
		String strDevices = element.getAttribute(ATT_DEVICE);
		if (strDevices != null)
		{
			for (String device : strDevices.split(ATT_SPLITOR_CHAR))
			{
				device = device.trim();
				if (!device.isEmpty())
				{
					devices.add(device);
				}
			}
			return devices;
		}
		return devices;
	}

	private Set<String> analysisToolchains()
	{
		Set<String> toolchains = new HashSet<String>();
		String strToolchians = element.getAttribute(ATT_TOOLCHAIN);

		if (strToolchians != null)
		{
			for (String toolchain : strToolchians.split(ATT_SPLITOR_CHAR))
			{
				toolchain = toolchain.trim();
				if (!toolchain.isEmpty())
				{
					toolchains.add(toolchain);
				}
			}
			return toolchains;
		}
		return toolchains;
	}

	private Set<String> analysisRTOSs()
	{
		Set<String> rtoss = new HashSet<String>();
		String strRTOSs = element.getAttribute(ATT_RTOS);

		if (strRTOSs != null)
		{
			for (String rtos : strRTOSs.split(ATT_SPLITOR_CHAR))
			{
				rtos = rtos.trim();
				if (!rtos.isEmpty())
				{
					rtoss.add(rtos);
				}
			}
			return rtoss;
		}
		return rtoss;
	}

	public Component getComponent()
	{
		return component;
	}

	public boolean isSupport(ICGProject project)
	{
		// A full context is created on every call just to answer this question.
		AbstractComponentContext context = createContext(project);
		return context.isSupport();
	}

	public boolean isSupport(String deviceId, String toolchainId)
	{
		HeadlessContext headlessContext = new HeadlessContext(this, deviceId, toolchainId);
		return headlessContext.isSupport();
	}

	/**
	 * A context class named in the attribute is instantiated and initialized with this descriptor
	 * and project; when absent or creation fails (logged), a DefaultContext is initialized the
	 * same way.
	 */
	public AbstractComponentContext createContext(ICGProject project)
	{
		try
		{
			if (element.getAttribute(ATT_CLASS) != null)
			{
				AbstractComponentContext context = (AbstractComponentContext)element.createExecutableExtension(ATT_CLASS);
				context.initialize(this, project);
				return context;
			}
		}
		catch (CoreException e)
		{
			SWUtility.logException("Fail to create context instance", e); //$NON-NLS-1$
		}

		DefaultContext context = new DefaultContext();
		context.initialize(this, project);
		return context;
	}

	/**
	 * Adds nothing, so it behaves exactly as AbstractComponentContext.
	 */
	public static class DefaultContext extends AbstractComponentContext
	{

	}

	static class HeadlessContext
	{
		private ContextDescriptor contextDescriptor;
		String deviceId;
		String toolchainId;

		public HeadlessContext(ContextDescriptor contextDescriptor, String deviceId, String toolchainId)
		{
			this.contextDescriptor = contextDescriptor;
			this.deviceId = deviceId;
			this.toolchainId = toolchainId;
		}

		public boolean isSupport()
		{
			// Both the device and the toolchain must match.
			if (isPlatformMatch() && isToolchainMatch())
			{
				return true;
			}
			return false;
		}

		private boolean isPlatformMatch()
		{
			// An empty device list matches any device. Otherwise deviceId must resolve to a
			// platform, which matches when the list names its id, group, series or family; for
			// example a list {G} matches a platform whose group is G even if its id differs.
			Collection<String> devices = contextDescriptor.getSupportDevices();
			if (devices.isEmpty())
			{
				return true;
			}
			ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class)
				{
					@Override
					protected IPlatform operation(IPlatformService service)
					{
						return service.getPlatform(deviceId);
					}
				};

			IPlatform platform = getPlatform.run();
			if (devices.contains(platform.getId()) || devices.contains(platform.getGroup()))
			{
				return true;
			}
			else if (devices.contains(platform.getSeries()) || devices.contains(platform.getFamily()))
			{
				return true;
			}
			return false;
		}

		protected boolean isToolchainMatch()
		{
			// An empty toolchain list matches any toolchain. The list is compared with the
			// toolchain's name, not its id: a toolchainId resolving to a toolchain named N matches
			// the list {N}, while an id equal to N with a different name does not.
			Collection<String> toolchains = contextDescriptor.getSupportToolchains();
			if (toolchains.isEmpty())
			{
				return true;
			}

			ServiceReader<IToolchainService, String> getToolchainName = new ServiceReader<IToolchainService, String>(IToolchainService.class)
				{
					@Override
					protected String operation(IToolchainService service)
					{
						IToolchain toolchain = service.getToolchain(toolchainId);
						return toolchain.getName();
					}
				};
			String toolchainName = getToolchainName.run();
			return toolchains.contains(toolchainName);
		}
	}
}
