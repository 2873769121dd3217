package com.velrator.cg.core.service.pg;

import com.velrator.cg.core.CoreUtility;
import com.velrator.cg.core.internal.service.project.ToolDescriptor;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.IPlatformService;
import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.service.toolchain.IToolchainService;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public abstract class AbstractMementoGenerator {

	/**
	 * Build the project memento from the built-in stuffs and the stuffs contributed by extension point.
	 */
	public Memento createProjectMemento(String toolchainId, String deviceId, Map<String, String> properties,
			CGPMemento cgpMemento) {
		// Every memento is rooted at a fresh "cg" node, so each call builds an independent tree.
		Memento root = new Memento("cg");
		Collection<IMementoStuff> stuffs = getMementoStuffs();
		// Built-in stuffs run first, so extended stuffs see and can add to what they created, such
		// as the "general" child.
		for (IMementoStuff stuff : stuffs) {
			stuff.fillMemento(root, toolchainId, deviceId, properties, cgpMemento);
		}
		// Extended IMementoStuffs
		Collection<IMementoStuff> extendedStuffs = getExtendedStuffs(toolchainId, deviceId);
		for (IMementoStuff stuff : extendedStuffs) {
			stuff.fillMemento(root, toolchainId, deviceId, properties, cgpMemento);
		}
		return root;
	}

	/**
	 * @return the built-in IMementoStuffs of this generator
	 */
	protected abstract LinkedList<IMementoStuff> getMementoStuffs();

	// Extension point for External IMementoStuffs.
	// The mementoStuff is defined as follow:
	/*
	 * <extension point="com.velrator.cg.core.mementoStuff">
	 * 
	 * <mementoStuff class="Class name of mementoStuff" toolchain=
	 * "Toolchain ID If this mementoStuff is used for a specify toolchain, blank if it is used for all toolchains.
	 * After analyzing, if there is no element in the toolchain IDs list, this mementoStuff will be used for all toolchains."
	 *  family=
	 * "Device family If this mementoStuff is used for a specify family, blank if it is used for all devices"> </mementoStuff>
	 * 
	 * </extension>
	 */
	private static final String EXTENSION_POINT_TOOL = "mementoStuff";
	/**
	 * The IMementoStuff implemented class.Such as Class=Tool.class
	 */
	private static final String ATT_CLASS = "class";
	/**
	 * Define the member device family list for current mementoStuff
	 */
	private static final String ATT_DEVICE = "family";
	/**
	 * Define the member toolchain List for current mementoStuff
	 */
	private static final String ATT_TOOLCHAIN = "toolchain";
	/**
	 * The split char for toolchain and device list string. such as "a;b;c;d"
	 */
	private static final String ATT_SPLITOR_CHAR = ";";

	/**
	 * Get extended IMementoStuffs which defined by extension point.
	 * 
	 * @return the extended IMementoStuffs
	 */
	private static Collection<IMementoStuff> getExtendedStuffs(String toolchainId, String deviceId) {
		// Empty when no extension matches; createProjectMemento then only has the built-in stuffs.
		List<IMementoStuff> stuffs = new LinkedList<IMementoStuff>();

		IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();
		// This throws a NullPointerException if the "com.velrator.cg.core.mementoStuff" point is
		// not registered, because the result is used without a check.
		IExtensionPoint extensionPoint = extensionRegistry.getExtensionPoint("com.velrator.cg.core", EXTENSION_POINT_TOOL);
		IExtension[] extensions = extensionPoint.getExtensions();
		for (IExtension extension : extensions) {
			IConfigurationElement[] configurationElements = extension.getConfigurationElements();
			for (IConfigurationElement element : configurationElements) {
				// Elements that do not match, have no class, or fail to instantiate come back as
				// null and are skipped, so one bad contribution does not stop the others.
				IMementoStuff stuff = createStuff(element, toolchainId, deviceId);
				if (null != stuff) {
					stuffs.add(stuff);
				}
			}
		}
		return stuffs;
	}

	/**
	 * If this element support target device and toolchain, create instant for the element.
	 * 
	 * @param element
	 * @param toolchainId
	 * @param deviceId
	 * @return null if not support target device or toolchain, or if no class is given.
	 */
	private static IMementoStuff createStuff(IConfigurationElement element, String toolchainId, String deviceId) {
		// Both filters run before any class loading, so a non-matching contribution never has its
		// plug-in class instantiated.
		if (!isPlatformMatch(element, deviceId)) {
			return null;
		}
		if (!isToolchainMatch(element, toolchainId)) {
			return null;
		}

		try {
			// Without a class attribute there is nothing to instantiate, so this returns null
			// instead of letting createExecutableExtension fail.
			if (null == element.getAttribute(ATT_CLASS)) {
				return null;
			}

			Object obj = element.createExecutableExtension(ATT_CLASS);
			// A class that does not implement IMementoStuff throws ClassCastException here; only
			// CoreException is caught below.
			return (IMementoStuff) obj;
		} catch (CoreException e) {
			CoreUtility.logException(ToolDescriptor.class, "Fail to create stuff", e);
			return null;
		}
	}

	/**
	 * Check whether the family of the given device is in the element's family list.
	 * 
	 * @param element
	 * @param deviceId
	 * @return true if the list is empty or contains the device's family
	 */
	protected static boolean isPlatformMatch(IConfigurationElement element, final String deviceId) {
		Collection<String> devices = analysisDevices(element);

		// An absent or blank family attribute, for example "" or " ; ", means the element applies
		// to every device.
		if (devices.isEmpty()) {
			// all device used.
			return true;
		}

		ServiceReader<IPlatformService, IPlatform> platformReader = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				return service.getPlatform(deviceId);
			}
		};
		// A device the platform service cannot resolve never matches a restricted element.
		IPlatform platform = platformReader.run();
		if (null == platform) {
			return false;
		}
		// Matching is exact and case-sensitive against the family names left after trimming.
		return devices.contains(platform.getFamily());
	}

	/**
	 * Check whether the element applies to the given toolchain.
	 * 
	 * @param element
	 * @param toolchainId
	 * @return true if no toolchain is given, otherwise whether the toolchain is listed and the toolchain service knows it
	 */
	protected static boolean isToolchainMatch(IConfigurationElement element, final String toolchainId) {
		Collection<String> toolchains = analysisToolchains(element);
		// An absent or blank toolchain attribute means the element applies to every toolchain.
		if (toolchains.isEmpty()) {
			return true;
		}
		if (!toolchains.contains(toolchainId)) {
			return false;
		}

		ServiceReader<IToolchainService, Boolean> containsToolchain = new ServiceReader<IToolchainService, Boolean>(
				IToolchainService.class) {
			@Override
			protected Boolean operation(IToolchainService service) {
				return service.containsToolchain(toolchainId);
			}
		};
		// A listed toolchainId matches whenever the service knows toolchainId. A null result from
		// run() throws here.
		return containsToolchain.run().booleanValue();
	}

	/**
	 * Analysis the device List from the element.Get the device List define by ATT_DEVICE, and split them by
	 * ATT_SPLITOR_CHAR.
	 * 
	 * @param element the element in the extension point.
	 * @return when the attribute is not set, return empty set.
	 */
	private static Set<String> analysisDevices(IConfigurationElement element) {
		Set<String> devices = new HashSet<String>();
		String strDevices = element.getAttribute(ATT_DEVICE);
		if (null != strDevices) {
			// Example: " A; B ;;C" gives {"A","B","C"}; duplicates collapse because the result is
			// a set.
			for (String device : strDevices.split(ATT_SPLITOR_CHAR)) {
				device = device.trim();
				if (!device.isEmpty()) {
					devices.add(device);
				}
			}
			return devices;
		}
		return devices;
	}

	/**
	 * Analysis the toolchain List from the element.Get the toolchain List define by ATT_TOOLCHAIN, and split them by
	 * ATT_SPLITOR_CHAR.
	 * 
	 * @param element the element in the extension point.
	 * @return when the attribute is not set, return empty set.
	 */
	private static Set<String> analysisToolchains(IConfigurationElement element) {
		Set<String> toolchains = new HashSet<String>();
		String strToolchians = element.getAttribute(ATT_TOOLCHAIN);
		if (null != strToolchians) {
			// Same splitting as analysisDevices: trimmed, empties dropped, duplicates merged.
			for (String toolchain : strToolchians.split(ATT_SPLITOR_CHAR)) {
				toolchain = toolchain.trim();
				if (!toolchain.isEmpty()) {
					toolchains.add(toolchain);
				}
			}
			return toolchains;
		}
		return toolchains;
	}

}
