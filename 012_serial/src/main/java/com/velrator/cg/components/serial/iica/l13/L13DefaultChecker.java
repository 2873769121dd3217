/*
 * Problem checker that L13SingleMaster and L13Slave both create; it adds nothing of its own and
 * hands the allocatable it checks to the base checker.
 */
package com.velrator.cg.components.serial.iica.l13;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.problem.AbstractAllocatableProblemChecker;

public class L13DefaultChecker extends AbstractAllocatableProblemChecker
{

	/**
	 * Constructor
	 * 
	 * @param allocatable
	 */
	public L13DefaultChecker(Allocatable allocatable)
	{
		super(allocatable);
	}
}
