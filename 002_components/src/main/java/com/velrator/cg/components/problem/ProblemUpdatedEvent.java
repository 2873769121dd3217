/*
 * Carries the problem checker whose problems were updated; it is set once in the constructor.
 */
package com.velrator.cg.components.problem;

public class ProblemUpdatedEvent
{
	private IConfigurationProblemChecker checker;
	
	public ProblemUpdatedEvent (IConfigurationProblemChecker checker)
	{
		this.checker = checker;
	}
	
	public IConfigurationProblemChecker getProblemChecker ()
	{
		return checker;
	}
}
