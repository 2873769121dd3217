/*
 * Contract for a problem checker bound to one configuration, with check and clean operations, a
 * readable problem collection, and listeners that receive a ProblemUpdatedEvent naming the
 * checker.
 */
package com.velrator.cg.components.problem;

import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.core.service.problem.IProblem;

import java.util.Collection;

public interface IConfigurationProblemChecker
{	
	public void check ();
	
	public void clean ();
	
	public Collection<IProblem> getProblems ();

	public IConfiguration getConfiguration ();

	public void addCheckerListener (IProblemUpdatedListener checkerListener);

	public void removeCheckerListener (IProblemUpdatedListener checkerListener);
	
}
