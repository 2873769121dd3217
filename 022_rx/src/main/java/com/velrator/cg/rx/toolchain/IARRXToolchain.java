/*
 * Supplies the toolchain id and the chip name for projects on the IARRXToolchain toolchain, using
 * the shared toolchain base for everything else.
 */
package com.velrator.cg.rx.toolchain;

import com.velrator.cg.CodeGeneratorPluginManager;
import com.velrator.cg.toolchain.AbstractToolchain;
import com.velrator.common.utils.DeviceNameUtils;

import org.eclipse.core.resources.IProject;

public class IARRXToolchain extends AbstractToolchain {
	final static String IAR_RX_DEBUG = "iar.rx.toolchain.project.exe.configuration.debug.toolChain"; //$NON-NLS-1$
	final static String IAR_RX_RELEASE = "iar.rx.toolchain.project.exe.configuration.release.toolChain"; //$NON-NLS-1$
	final static String IAR_RX = "iar.wtdx.rx"; //$NON-NLS-1$

	public IARRXToolchain(IProject project) {
		super(project);
	}

	@Override
	public String getId() {
		return "IAR Toolchain for RX";
	}

	/**
	 * Unlike the other toolchains, the chip name comes from the project resource rather than a
	 * build option. Any exception is logged under the adapter's plugin id, and an empty string is
	 * returned.
	 */
	@Override
	public String getChipName() {
		try {
			return DeviceNameUtils.getResourceDevice(getProject());
		} catch (Exception e) {
			CodeGeneratorPluginManager.logException(RXToolchianAdapter.PLUGIN_ID,
					"Fail to update IAR RX compiler option", e); //$NON-NLS-1$
			return "";
		}
	}
}
