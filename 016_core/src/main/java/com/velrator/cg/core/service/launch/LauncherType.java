package com.velrator.cg.core.service.launch;

/**
 * This enumeration defines current CG configuration.
 *
 */
public enum LauncherType {

  /** launch by e2studio */
  E2STUDIO,
  /** launch by standalone */
  STDANDALONE,
  /** Launch by cubesuite+ */
  CUBESUITE;
}
