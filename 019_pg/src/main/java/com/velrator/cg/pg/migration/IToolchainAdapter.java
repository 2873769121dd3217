/*
 * Package-private contract: a support check, then cgpx generation.
 */
package com.velrator.cg.pg.migration;

interface IToolchainAdapter
{
	boolean isSupported();
	void generatorCGPX();
}
