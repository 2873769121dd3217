/*
 * Single-method interface: calculate takes no arguments and returns a boolean.
 */
package com.velrator.cg.components.codegenerator.allocatable;

public interface IAllocatableInuseCalculator 
{
	abstract boolean calculate();
}
