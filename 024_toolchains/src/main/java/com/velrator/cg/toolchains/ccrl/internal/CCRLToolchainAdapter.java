/*
 * Adapts a CCRL toolchain to other interfaces. initialize stores the toolchain, and getAdapter
 * builds a new CCRLToolchainGlobalSource from it for IGlobalSource and returns null for any other
 * type.
 */
package com.velrator.cg.toolchains.ccrl.internal;

import com.velrator.cg.core.content.IGlobalSource;
import com.velrator.cg.core.service.toolchain.IToolchain;
import com.velrator.cg.core.service.toolchain.IToolchainAdaptable;

public class CCRLToolchainAdapter implements
		IToolchainAdaptable {

	private IToolchain  toolchain;
	@Override
	public void initialize(IToolchain toolchian) {
		this.toolchain = toolchian;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		
		// initialize must run first, or the global source is built with a null toolchain.
		if (IGlobalSource.class == adapter) {
			return (T) new CCRLToolchainGlobalSource(toolchain);
		}
		
		return null;
	}

}
