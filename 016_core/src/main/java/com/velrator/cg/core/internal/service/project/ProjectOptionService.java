/*
 * Publishes an OSGi component under IProjectOptionService that gives each project an option entry;
 * createServiceEntry builds a ProjectOptionServiceEntry from the project and the inherited
 * getDeviceId value, and getServiceEntry looks it up through the inherited getCGServiceEntry and
 * casts the result.
 */
package com.velrator.cg.core.internal.service.project;

import com.velrator.cg.core.internal.service.AbstractCGService;
import com.velrator.cg.core.service.ICGServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.IProjectOptionService;
import com.velrator.cg.core.service.project.IProjectOptionServiceEntry;

import org.osgi.service.component.annotations.Component;

@Component(service = IProjectOptionService.class)
public class ProjectOptionService extends AbstractCGService implements IProjectOptionService {

	public ProjectOptionService() {
		super();
	}

	@Override
	public IProjectOptionServiceEntry getServiceEntry(ICGProject project) 
	{
		return (IProjectOptionServiceEntry) getCGServiceEntry(project);
	}

	@Override
	protected ICGServiceEntry createServiceEntry(ICGProject cgproject) 
	{
		return new ProjectOptionServiceEntry(cgproject,getDeviceId(cgproject));
	}

}
