/*
 * Returns the option settings entry that belongs to one project.
 */
package com.velrator.cg.core.service.project;

import com.velrator.cg.core.service.ICGService;

public interface IProjectOptionService extends ICGService {
    IProjectOptionServiceEntry getServiceEntry(ICGProject project);
}
