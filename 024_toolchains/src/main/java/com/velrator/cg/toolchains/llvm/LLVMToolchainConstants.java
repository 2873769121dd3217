/*
 * Holds the fixed identifier strings for the LLVM toolchain: two project types (executable and
 * static library), three configuration types (debug, release, hardware debug) and the toolchain
 * itself.
 */
package com.velrator.cg.toolchains.llvm;

public class LLVMToolchainConstants {
	
	public static final String PROJECTTYPE_EXE_ID = "com.velrator.cg.toolchain.llvm.projectType.exe";
	public static final String PROJECTTYPE_SLL_ID = "com.velrator.cg.toolchain.llvm.projectType.staticLib";
	public static final String CONFIGURATIONTYPE_DEBUG_ID = "com.velrator.cg.toolchain.llvm.configuration.debug";
	public static final String CONFIGURATIONTYPE_RELEASE_ID = "com.velrator.cg.toolchain.llvm.configuration.release";
	public static final String CONFIGURATIONTYPE_HARDWAREDEBUG_ID = "com.velrator.cg.toolchain.llvm.configuration.hardwareDebug";
	/**
	 * Contains "toolchain.llvm", the substring that the llvm TemplateResourceProvider matches.
	 */
	public static final String TOOLCHAIN_ID = "com.velrator.cg.toolchain.llvm";
	
	private LLVMToolchainConstants(){}
}
