/*
 * Supplies the IAR RL78 toolchain id and chip name, reading the device from the project resource
 * rather than from a build option. Any exception during that lookup is logged, and the chip name
 * is then the empty string.
 */
package com.velrator.cg.rl78.toolchain;

import com.velrator.cg.CodeGeneratorPluginManager;
import com.velrator.cg.toolchain.AbstractToolchain;
import com.velrator.common.utils.DeviceNameUtils;

import org.eclipse.core.resources.IProject;

public class IARRLToolchain extends AbstractToolchain {
  
  static final String IAR_RL_DEBUG   = "iar.wtdx.rl78.toolchain.project.exe.configuration.debug.toolChain";
  static final String IAR_RL_RELEASE = "iar.wtdx.rl78.toolchain.project.exe.configuration.release.toolChain";
  static final String IAR_RL         = "iar.wtdx.rl78";
  
  public IARRLToolchain(IProject project) {
    super(project);
  }
  
  @Override
  public String getId() {
    return "IAR Toolchain for RL78";
  }
  
  @Override
  public String getChipName() {

    String device = null;
    try {
      device = DeviceNameUtils.getResourceDevice(getProject());
      return convertDevice(device);
    } catch (Exception ex) {
      CodeGeneratorPluginManager.logException("com.velrator.cg.rl78", 
          "Fail to update IAR RL compiler option", ex);
    }
    return "";
  }

  private String convertDevice(String device) {
    // Two specific names map to their base name with (Dual) appended, e.g. R5F10NMLD gives
    // R5F10NML(Dual); any other value, null included, is returned unchanged.
    if ("R5F10NMLD".equals(device)) {
      return "R5F10NML(Dual)";
    } else if ("R5F10NPLD".equals(device)) {
      return "R5F10NPL(Dual)";
    }
    
    return device;
  }
  
}
