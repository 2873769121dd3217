/*
 * Decides whether a project uses an RZ toolchain and builds the matching toolchain object. Both
 * methods read the base ID of the active configuration's toolchain and test the GNU prefix first,
 * then the IAR prefix. For the same active configuration, isSupport returns true exactly when
 * createToolchain returns a non-null toolchain.
 */
package com.velrator.cg.rz.toolchain;

import com.velrator.cg.toolchain.AbstractToolchain;
import com.velrator.cg.toolchain.IToolchainAdapter;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.core.resources.IProject;

public class RZToolchianAdapter implements IToolchainAdapter {
  public static final String PLUGIN_ID = "com.velrator.cg.rz";

  public boolean isSupport(IProject project) {
    IConfiguration config = AbstractToolchain.getActiveConfiguration(project);
    // Without an active configuration the project counts as unsupported, and the toolchain lookup
    // below is never reached.
    if (config == null) {
      return false;
    }
    final String id = config.getToolChain().getBaseId();

    if (id.startsWith(GCCRZToolchain.GNU_RZ)) {
      return true;
    }

    if (id.startsWith(IARRZToolchain.IAR_RZ)) {
      return true;
    }

    return false;
  }

  public AbstractToolchain createToolchain(IProject project) {
    IConfiguration config = AbstractToolchain.getActiveConfiguration(project);
    if (config == null) {
      return null;
    }
    final String id = config.getToolChain().getBaseId();

    if (id.startsWith(GCCRZToolchain.GNU_RZ)) {
      return new GCCRZToolchain(project);
    }

    if (id.startsWith(IARRZToolchain.IAR_RZ)) {
      return new IARRZToolchain(project);
    }

    return null;
  }

}
