package com.velrator.cg.components.internal.code;

import com.velrator.cg.components.SWUtility;
import com.velrator.cg.components.code.AbstractGenerator;
import com.velrator.cg.components.code.IGeneralFileSource;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.IPlatformService;
import com.velrator.cg.core.service.platform.IPlatformServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.toolchain.IToolchainService;
import com.velrator.cg.core.service.toolchain.IToolchainServiceEntry;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Descritpor class for wrapping generator extension.
 */
public class GeneratorDescriptor {

	/**
	 * Extension point id of generator extension.
	 */
	private static final String EXTENSION_POINT_GENERATOR = "generator"; //$NON-NLS-1$

	/**
	 * Global attribute name of 'class'.
	 */
	private static final String ATT_CLASS = "class"; //$NON-NLS-1$

	/**
	 * Global attribute name of 'device'.
	 */
	private static final String ATT_DEVICE = "device"; //$NON-NLS-1$

	/**
	 * Global attribute name of 'toochain'.
	 */
	private static final String ATT_TOOLCHAIN = "toolchain"; //$NON-NLS-1$

	/**
	 * The splitor of the support attribute values.
	 */
	private static final String ATT_VALUE_SPLITOR = ";";

	/**
	 * The generators loaded from extension point.
	 */
	private static Collection<GeneratorDescriptor> generators;

	/**
	 * Configuration element, should be initialized when created.
	 */
	private IConfigurationElement element;

	/**
	 * The support devices of the generator extension point.
	 */
	private Set<String> supportDevices;

	/**
	 * The support toolchains of the generator extension point.
	 */
	private Set<String> supportToolchains;

	/**
	 * Constructor.
	 * 
	 * @param element
	 */
	private GeneratorDescriptor(IConfigurationElement element) {
		this.element = element;
	}

	/**
	 * Get generators.
	 * 
	 * @param project
	 * @return
	 */
	public static Collection<IGeneralFileSource> getGenerators(ICGProject project) {
		// The descriptor list is parsed once and cached for all projects; extensions added to the
		// registry later are not seen.
		if (generators == null) {
			generators = parseExtensionPoint();
		}
		Collection<IGeneralFileSource> result = new LinkedList<>();
		// A new generator instance is created on every call for each supported descriptor, so
		// callers never share generator objects.
		for (GeneratorDescriptor descriptor : generators) {
			if (descriptor.isSupport(project)) {
				AbstractGenerator generator = descriptor.getGenerator();
				// A generator whose class cannot be created is logged and left out rather than
				// failing the whole list.
				if (generator != null) {
					result.add(generator);
				}
			}
		}
		return result;
	}

	/**
	 * Parse the extension point.
	 */
	private static Collection<GeneratorDescriptor> parseExtensionPoint() {
		Collection<GeneratorDescriptor> result = new LinkedList<>();
		IExtensionRegistry exenRegistry = Platform.getExtensionRegistry();
		// The extension point is looked up under the bundle id "com.velrator.cg.components" plus
		// the simple id "generator".
		IExtensionPoint exPoint = exenRegistry.getExtensionPoint("com.velrator.cg.components", EXTENSION_POINT_GENERATOR);
		IExtension[] exs = exPoint.getExtensions();
		for (IExtension ex : exs) {
			for (IConfigurationElement element : ex.getConfigurationElements()) {
				try {
					GeneratorDescriptor generatorDescriptor = new GeneratorDescriptor(element);
					result.add(generatorDescriptor);
				} catch (Exception e) {
					SWUtility.logException("Fail to create generator descriptor", e);
				}
			}
		}
		return result;
	}

	/**
	 * Get generator.
	 * 
	 * @return
	 */
	private AbstractGenerator getGenerator() {
		try {
			// The class attribute must name a subclass of AbstractGenerator; any other type fails
			// the cast, is logged, and yields null.
			return (AbstractGenerator) element.createExecutableExtension(ATT_CLASS);
		} catch (Exception e) {
			SWUtility.logException("Fail to create generator instance", e);
		}
		return null;
	}

	/**
	 * Get support devices
	 * 
	 * @return
	 */
	public Collection<String> getSupportDevices() {
		// Parsed lazily once; the set is then reused and returned only through a read-only view.
		if (supportDevices == null) {
			supportDevices = analysisDevices();
		}
		return Collections.unmodifiableCollection(supportDevices);
	}

	/**
	 * Get support toolchains
	 * 
	 * @return
	 */
	public Collection<String> getSupportToolchains() {
		if (supportToolchains == null) {
			supportToolchains = analysisToolchains();
		}
		return Collections.unmodifiableCollection(supportToolchains);
	}

	/**
	 * Analysis supported devices of generator extension.
	 */
	private Set<String> analysisDevices() {
		Set<String> devices = new HashSet<String>();
		String strDevices = element.getAttribute(ATT_DEVICE);
		if (strDevices != null) {
			// Values are semicolon separated with spaces trimmed and blanks dropped, so "A; B;;"
			// gives {A, B}.
			for (String device : strDevices.split(ATT_VALUE_SPLITOR)) {
				device = device.trim();
				if (!device.isEmpty()) {
					devices.add(device);
				}
			}
			// A missing attribute gives an empty set, which isSupport treats as supporting every
			// device.
			return devices;
		}
		return devices;
	}

	/**
	 * Analysis supported toolchains of generator extension.
	 */
	private Set<String> analysisToolchains() {
		Set<String> toolchains = new HashSet<String>();
		String strToolchians = element.getAttribute(ATT_TOOLCHAIN);
		// Same rule as devices: a missing or blank attribute means no toolchain restriction.
		if (strToolchians != null) {
			for (String toolchain : strToolchians.split(ATT_VALUE_SPLITOR)) {
				toolchain = toolchain.trim();
				if (!toolchain.isEmpty()) {
					toolchains.add(toolchain);
				}
			}
			return toolchains;
		}
		return toolchains;
	}

	/**
	 * Check the current device and toolchain of the project support the generator.
	 * 
	 * @param project
	 * @return
	 */
	public boolean isSupport(ICGProject project) {

		// Check the platform
		ServiceReader<IPlatformService, IPlatform> getCurrentPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
				return platformServiceEntry.getPlatform();
			}
		};
		// The platform service entry must already exist for the project; a null entry would throw
		// here.
		IPlatform currentPlatform = getCurrentPlatform.run();
		String deviceId = currentPlatform.getId();
		String deviceFamily = currentPlatform.getFamily();
		String deviceSeries = currentPlatform.getSeries();
		String deviceGroup = currentPlatform.getGroup();

		Collection<String> devices = getSupportDevices();
		// The device list matches if any of id, family, series or group is listed, so a generator
		// can target a whole family with one value.
		if (!devices.isEmpty()) {
			if (!devices.contains(deviceId) && !devices.contains(deviceFamily) && !devices.contains(deviceSeries)
					&& !devices.contains(deviceGroup)) {
				return false;
			}
		}

		// Check the toolchain
		ServiceReader<IToolchainService, String> getActiveToolchanName = new ServiceReader<IToolchainService, String>(
				IToolchainService.class) {
			@Override
			protected String operation(IToolchainService service) {
				IToolchainServiceEntry toolchianServiceEntry = service.getServiceEntry(project);
				// The active toolchain is matched by its name only, exactly and case sensitively.
				return toolchianServiceEntry.getActive().getToolchain().getName();
			}
		};
		String toolchainName = getActiveToolchanName.run();
		Collection<String> toolchains = getSupportToolchains();
		if (!toolchains.isEmpty()) {
			if (!toolchains.contains(toolchainName)) {
				return false;
			}
		}
		return true;
	}

}
