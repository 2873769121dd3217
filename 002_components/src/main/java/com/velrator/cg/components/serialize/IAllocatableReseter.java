/*
 * One-method contract whose reset takes no arguments and returns nothing.
 */
package com.velrator.cg.components.serialize;

public interface IAllocatableReseter
{
	public void reset ();
}
