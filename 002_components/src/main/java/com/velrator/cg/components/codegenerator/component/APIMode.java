/*
 * Declares the two API modes, FULL_API and INIT_API, as enum constants.
 */
package com.velrator.cg.components.codegenerator.component;

public enum APIMode
{
	FULL_API,
	INIT_API;
}
