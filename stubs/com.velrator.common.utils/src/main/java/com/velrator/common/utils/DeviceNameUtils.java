// Stand-in for the host IDE maker's bundle com.velrator.common.utils (device name helpers); only the members this
// project calls.
package com.velrator.common.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IHoldsOptions;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;

/** The target device of a project. */
public class DeviceNameUtils {

	private DeviceNameUtils() {
	}

	/**
	 * The device the project is built for: the value of the first option of its default configuration
	 * (tool chain first, then tools) whose id ends with "deviceName"; null when there is none.
	 */
	public static String getResourceDevice(IProject project) {
		IManagedBuildInfo info = ManagedBuildManager.getBuildInfo(project);
		IConfiguration configuration = info == null ? null : info.getDefaultConfiguration();
		if (configuration == null || configuration.getToolChain() == null) {
			return null;
		}
		List<IHoldsOptions> holders = new ArrayList<>();
		holders.add(configuration.getToolChain());
		holders.addAll(List.of(configuration.getTools()));
		for (IHoldsOptions holder : holders) {
			for (IOption option : holder.getOptions()) {
				if (option.getBaseId().toLowerCase(Locale.ROOT).endsWith("devicename")) {
					try {
						return option.getStringValue();
					} catch (BuildException e) {
						return null;
					}
				}
			}
		}
		return null;
	}
}
