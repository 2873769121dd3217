/*
 * OSGi component offered as IDependenceService that hands out the dependence entry for a project.
 * getServiceEntry downcasts the entry the base class returns, and createServiceEntry builds a
 * DependenceServiceEntry for a given project.
 */
package com.velrator.cg.core.internal.service.dependence;

import com.velrator.cg.core.internal.service.AbstractCGService;
import com.velrator.cg.core.service.ICGServiceEntry;
import com.velrator.cg.core.service.dependence.IDependenceService;
import com.velrator.cg.core.service.dependence.IDependenceServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;

import org.osgi.service.component.annotations.Component;

@Component(service=IDependenceService.class)
public class DependenceService extends AbstractCGService
  implements IDependenceService
{
  @Override
  public IDependenceServiceEntry getServiceEntry(ICGProject entryProject) {
    // The cast throws ClassCastException for any entry that is not an IDependenceServiceEntry, so
    // entries must come from createServiceEntry below.
    return (IDependenceServiceEntry)getCGServiceEntry(entryProject);
  }

  @Override
  protected ICGServiceEntry createServiceEntry(ICGProject entryProject) {
    return new DependenceServiceEntry(entryProject);
  }
}
