/*
 * Represents the GNU toolchain for RZ projects, built from a project and supplying its chip name,
 * identifier and a locale-dependent support path list. Its package-private ID constants are read
 * by the adapter in the same package when it picks this class.
 */
package com.velrator.cg.rz.toolchain;

import com.velrator.cg.toolchain.AbstractGNUToolchain;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;

public class GCCRZToolchain extends AbstractGNUToolchain {
  static final String GNU_RZ_DEBUG = "com.velrator.cdt.managedbuild.gcc.rz.toolchain.elf.debug";

  static final String GNU_RZ_RELEASE = "com.velrator.cdt.managedbuild.gcc.rz.elf.release";
  static final String GNU_RZ = "com.velrator.cdt.managedbuild.gcc.rz";

  public GCCRZToolchain(IProject project) {
    super(project);
    enableHelpBooks(project);
  }

  protected List<String> checkCGSupport(String locale) {
    final List<String> results = new ArrayList<String>();
    // Only the exact string "jp" selects the Japanese entry; any other value, null included, falls
    // back to English.
    if ("jp".equals(locale)) {
      results.add("rz/t1_cg_ja");
    } else {
      results.add("rz/t1_cg_en");
    }
    return results;
  }

  @Override
  public String getChipName() {
    return getChipName("com.velrator.cdt.managedbuild.gcc.rz.deviceName");
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.velrator.cg.toolchain.AbstractToolchain#getId()
   */
  @Override
  public String getId() {

    return "KPIT GNUARM-NONE-EABI Toolchain";
  }

}
