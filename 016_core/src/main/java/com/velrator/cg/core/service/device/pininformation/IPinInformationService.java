package com.velrator.cg.core.service.device.pininformation;

import com.velrator.cg.core.service.ICGService;
import com.velrator.cg.core.service.project.ICGProject;

/**
 * Hands out one pin information service entry per project.
 */
public interface IPinInformationService extends ICGService {
  /**
   * Get pin information service entry of project.
   * 
   * @param project
   *          project which need
   * @return pin information service entry
   */
  public IPinInformationServiceEntry getServiceEntry(ICGProject project);
}
