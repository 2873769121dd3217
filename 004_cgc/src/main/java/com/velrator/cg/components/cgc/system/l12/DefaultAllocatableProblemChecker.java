/*
 * Concrete problem checker that only forwards the allocatable to AbstractAllocatableProblemChecker
 * and adds no behaviour. L12System supplies it as its checker.
 */
package com.velrator.cg.components.cgc.system.l12;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.problem.AbstractAllocatableProblemChecker;

public class DefaultAllocatableProblemChecker extends AbstractAllocatableProblemChecker {

	public DefaultAllocatableProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}
}
