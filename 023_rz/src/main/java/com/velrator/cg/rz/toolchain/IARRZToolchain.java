/*
 * Represents the IAR toolchain for RZ projects, reporting a fixed identifier and resolving the
 * chip name from the project's resource device. The adapter creates it when the active toolchain
 * ID starts with IAR_RZ.
 */
package com.velrator.cg.rz.toolchain;

import com.velrator.cg.CodeGeneratorPluginManager;
import com.velrator.cg.toolchain.AbstractToolchain;
import com.velrator.common.utils.DeviceNameUtils;

import org.eclipse.core.resources.IProject;

public class IARRZToolchain extends AbstractToolchain {
  static final String IAR_RZ_DEBUG = "iar.arm.toolchain.project.exe.configuration.debug.toolchain";
  static final String IAR_RZ_RELEASE = "iar.arm.toolchain.project.exe.configuration.release.toolchain";

  static final String IAR_RZ = "iar.arm.toolchain.project.exe";

  public IARRZToolchain(IProject project) {
    super(project);

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.velrator.cg.toolchain.AbstractToolchain#getId()
   */
  @Override
  public String getId() {
    return "IAR Toolchain for RZ";
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.velrator.cg.toolchain.AbstractToolchain#getChipName()
   */
  @Override
  public String getChipName() {
    // Any failure while reading the device is logged under the RZ plugin ID and becomes an empty
    // string, so callers get no exception and must treat empty as unknown.
    try {
      return DeviceNameUtils.getResourceDevice(getProject());
    } catch (Exception e) {
      CodeGeneratorPluginManager.logException("com.velrator.cg.rz",
              "Fail to get chip name from platform", e);
      return "";
    }
  }

}
