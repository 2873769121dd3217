package com.velrator.cg.core.service.problem;

/**
 * The place of a problem.
 */
public interface IProblemSource {

	/**
	 * The name of the place that navigate shows.
	 */
	String getName();

	/**
	 * Shows the place of the problem to the user.
	 */
	void navigate();
}
