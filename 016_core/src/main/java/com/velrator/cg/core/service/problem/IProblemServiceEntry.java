package com.velrator.cg.core.service.problem;

import com.velrator.cg.core.service.ICGServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;

import java.util.Collection;

/**
 * Per-project access to the checkers: check and clean notify through the ProblemCheck and
 * ProblemClean events, muteCheck does not.
 */
public interface IProblemServiceEntry extends ICGServiceEntry {

	public void check();

	/**
	 * Runs the check without the ProblemCheck event, so listeners are not triggered.
	 */
	public void muteCheck();

	public void clean();

	public Collection<IProblem> getProblems();

	public ICGProject getProject();
}
