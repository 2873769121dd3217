package com.velrator.cg.core.service.problem;

import java.util.Collection;

/**
 * A checker contributed through the "problemChecker" extension point; one instance per project.
 */
public interface IChecker {

	/**
	 * Called once after creation with the entry of the project.
	 */
	void initialize(IProblemServiceEntry serviceEntry);

	/**
	 * Runs only after initialize has supplied the project entry.
	 */
	void check();

	void clean();

	Collection<IProblem> getProblems();
}
