/*
 * Gives LLVM its own global-source type, while ToolchainGlobalSource supplies all behaviour for
 * the given toolchain.
 */
package com.velrator.cg.toolchains.llvm.internal;

import com.velrator.cg.core.service.toolchain.IToolchain;
import com.velrator.cg.core.service.toolchain.ToolchainGlobalSource;

public class LLVMToolchainGlobalSource extends ToolchainGlobalSource{

	public LLVMToolchainGlobalSource(IToolchain toolchain) {
		super(toolchain);
	}

}
