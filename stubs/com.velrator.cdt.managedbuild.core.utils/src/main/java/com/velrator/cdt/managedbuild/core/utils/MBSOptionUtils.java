// Stand-in for the host IDE maker's bundle com.velrator.cdt.managedbuild.core.utils (managed-build option
// helpers); only the members this project calls.
package com.velrator.cdt.managedbuild.core.utils;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IHoldsOptions;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;

/** Finds and sets options of a configuration by their definition id, wherever they are held. */
public class MBSOptionUtils {

	private MBSOptionUtils() {
	}

	/** The option of the tool chain or of one of its tools (searched in that order), or null. */
	public static IOption getOptionBySuperClassId(IConfiguration configuration, String superClassId) {
		IHoldsOptions holder = getHolder(configuration, superClassId);
		return holder == null ? null : holder.getOptionBySuperClassId(superClassId);
	}

	/** Sets the option's string value; false when the configuration has no such option. */
	public static boolean setOptionBySuperClassId(IConfiguration configuration, String superClassId, String value) {
		IHoldsOptions holder = getHolder(configuration, superClassId);
		if (holder == null) {
			return false;
		}
		return ManagedBuildManager.setOption(configuration, holder, holder.getOptionBySuperClassId(superClassId),
				value) != null;
	}

	public static boolean saveBuildInfo(IProject project, boolean force) {
		return ManagedBuildManager.saveBuildInfo(project, force);
	}

	private static IHoldsOptions getHolder(IConfiguration configuration, String superClassId) {
		if (configuration == null) {
			return null;
		}
		IToolChain toolChain = configuration.getToolChain();
		if (toolChain == null) {
			return null;
		}
		if (toolChain.getOptionBySuperClassId(superClassId) != null) {
			return toolChain;
		}
		for (ITool tool : toolChain.getTools()) {
			if (tool.getOptionBySuperClassId(superClassId) != null) {
				return tool;
			}
		}
		return null;
	}
}
