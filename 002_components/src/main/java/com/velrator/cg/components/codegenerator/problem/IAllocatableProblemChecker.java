/*
 * Per-allocatable problem checker contract: check gathers problems, getProblems returns them, and
 * clean discards them before a rerun.
 */
package com.velrator.cg.components.codegenerator.problem;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.core.service.problem.IProblem;

import java.util.Collection;

public interface IAllocatableProblemChecker {
	
	public void check();
	
	public void clean();
	
	public Collection<IProblem> getProblems();
	
	public Allocatable getAllocatable();

}
