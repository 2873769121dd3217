/*
 * Problem checker for L13 serial functions; it adds nothing to the inherited checks and only binds
 * them to the given allocatable.
 */
package com.velrator.cg.components.serial.sau.l13;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.problem.AbstractAllocatableProblemChecker;

public class L13DefaultChecker  extends AbstractAllocatableProblemChecker {
	public L13DefaultChecker(Allocatable allocatable) {
		super(allocatable);
	}
	
}
