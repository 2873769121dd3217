package com.velrator.cg.core.service.launch;

import org.eclipse.core.runtime.IAdaptable;

/**
 * This interface helps for detecting launcher type.
 */
public interface ILaunchService extends IAdaptable {
  /**
   * Get launcher type.
   *
   * @return launcher type
   */
  LauncherType getType();
}
