/*
 * Service that returns the pin service entry for a given project.
 */
package com.velrator.cg.core.service.pin;

import com.velrator.cg.core.service.ICGService;
import com.velrator.cg.core.service.project.ICGProject;

public abstract interface IPinService
  extends ICGService
{
  public abstract IPinServiceEntry getServiceEntry(ICGProject project);
}
