package com.velrator.cg.core.service.problem;

import java.util.Collection;

/**
 * A problem found by an {@link IChecker} in a project.
 */
public interface IProblem {

	IProblemType getType();

	String getDescription();

	/**
	 * @return where the problem is, able to navigate there
	 */
	IProblemSource getSource();

	/**
	 * The ways offered to solve this problem.
	 */
	Collection<ISolution> getSolutions();
}
