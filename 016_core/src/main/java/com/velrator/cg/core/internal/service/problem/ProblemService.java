/*
 * Publishes an OSGi declarative-services component under IProblemService that gives each project a
 * problem entry; createServiceEntry builds a ProblemServiceEntry for the project, and
 * getServiceEntry looks the entry up through the inherited getCGServiceEntry and casts it to
 * IProblemServiceEntry.
 */
package com.velrator.cg.core.internal.service.problem;

import com.velrator.cg.core.internal.service.AbstractCGService;
import com.velrator.cg.core.service.ICGServiceEntry;
import com.velrator.cg.core.service.problem.IProblemService;
import com.velrator.cg.core.service.problem.IProblemServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;

import org.osgi.service.component.annotations.Component;

@Component(service = IProblemService.class)
public class ProblemService extends AbstractCGService implements IProblemService
{

	public ProblemService() {
		super();
	}
	
	@Override
	public IProblemServiceEntry getServiceEntry(ICGProject project) 
	{
		return (IProblemServiceEntry) getCGServiceEntry(project);
	}

	@Override
	protected ICGServiceEntry createServiceEntry(ICGProject cgproject) 
	{
		return new ProblemServiceEntry(this, cgproject);
	}
}
