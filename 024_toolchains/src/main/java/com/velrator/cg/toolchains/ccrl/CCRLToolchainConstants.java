/*
 * Holds the fixed identifier strings for the CCRL toolchain: two project types (executable and
 * static library), three configuration types (debug, release, hardware debug) and the toolchain
 * itself.
 */
package com.velrator.cg.toolchains.ccrl;

public class CCRLToolchainConstants {
	
	public static final String PROJECTTYPE_EXE_ID = "com.velrator.cg.toolchain.ccrl.projectType.exe";
	public static final String PROJECTTYPE_SLL_ID = "com.velrator.cg.toolchain.ccrl.projectType.staticLib";
	public static final String CONFIGURATIONTYPE_DEBUG_ID = "com.velrator.cg.toolchain.ccrl.configuration.debug";
	public static final String CONFIGURATIONTYPE_RELEASE_ID = "com.velrator.cg.toolchain.ccrl.configuration.release";
	public static final String CONFIGURATIONTYPE_HARDWAREDEBUG_ID = "com.velrator.cg.toolchain.ccrl.configuration.hardwareDebug";
	/**
	 * Contains "toolchain.ccrl", the substring that the ccrl TemplateResourceProvider matches.
	 */
	public static final String TOOLCHAIN_ID = "com.velrator.cg.toolchain.ccrl";
	
	private CCRLToolchainConstants(){}
}
