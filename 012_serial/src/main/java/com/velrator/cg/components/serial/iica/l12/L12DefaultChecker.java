/*
 * Problem checker that L12SingleMaster and L12Slave both create; it adds nothing of its own and
 * hands the allocatable it checks to the base checker.
 */
package com.velrator.cg.components.serial.iica.l12;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.problem.AbstractAllocatableProblemChecker;

public class L12DefaultChecker extends AbstractAllocatableProblemChecker {

	/**
	 * Constructor
	 * 
	 * @param allocatable
	 */
	public L12DefaultChecker(Allocatable allocatable) {
		super(allocatable);
	}
}
