/*
 * Gives CCRL its own global-source type, while ToolchainGlobalSource supplies all behaviour for
 * the given toolchain.
 */
package com.velrator.cg.toolchains.ccrl.internal;

import com.velrator.cg.core.service.toolchain.IToolchain;
import com.velrator.cg.core.service.toolchain.ToolchainGlobalSource;

public class CCRLToolchainGlobalSource extends ToolchainGlobalSource{

	public CCRLToolchainGlobalSource(IToolchain toolchain) {
		super(toolchain);
	}

}
