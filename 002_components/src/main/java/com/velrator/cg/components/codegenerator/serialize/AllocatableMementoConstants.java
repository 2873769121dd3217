package com.velrator.cg.components.codegenerator.serialize;

/**
 * All keywords to be used for serializing and deserializing <br>
 * Allocatable.
 *
 */
public class AllocatableMementoConstants
{

	// Element node for Allocatable
	public static final String ELE_ALLOCATABLE = "allocatable";

	// attribute node for allocatable id
	public static final String ATT_ALLOCATABLE_ID = "id";

	// attribute node for allocatable name
	public static final String ATT_ALLOCATABLE_NAME = "name";

	// attribute node for allocatable function id
	public static final String ATT_ALLOCATABLE_FUNCTION_ID = "functionId";

	/**
	 * Not used.
	 */
	private AllocatableMementoConstants()
	{
		/*
		 * Intentionally blank.
		 */
	}

}
