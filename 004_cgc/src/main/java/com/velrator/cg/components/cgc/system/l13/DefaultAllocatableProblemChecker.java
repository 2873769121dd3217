/*
 * This problem checker adds nothing to AbstractAllocatableProblemChecker; it only passes the given
 * allocatable to the base constructor.
 */
package com.velrator.cg.components.cgc.system.l13;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.problem.AbstractAllocatableProblemChecker;

public class DefaultAllocatableProblemChecker extends
		AbstractAllocatableProblemChecker {

	public DefaultAllocatableProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}
}
