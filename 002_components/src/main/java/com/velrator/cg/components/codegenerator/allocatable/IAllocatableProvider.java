/*
 * Pairs initialize, which takes an Allocator, with getAllocatable, which returns an Allocatable.
 */
package com.velrator.cg.components.codegenerator.allocatable;

import com.velrator.cg.components.codegenerator.component.Allocator;

public interface IAllocatableProvider
{
	void initialize(Allocator allocator);
	Allocatable getAllocatable();
}
