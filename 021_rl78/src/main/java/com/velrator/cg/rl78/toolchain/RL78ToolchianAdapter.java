/*
 * Chooses between the four RL78 toolchains by the prefix of the active configuration's toolchain
 * base id. isSupport answers whether a project matches, and createToolchain builds the matching
 * toolchain object. Both check the same prefixes in the same order, so a project that isSupport
 * accepts gets a non-null toolchain.
 */
package com.velrator.cg.rl78.toolchain;

import com.velrator.cg.toolchain.AbstractToolchain;
import com.velrator.cg.toolchain.IToolchainAdapter;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.core.resources.IProject;

public class RL78ToolchianAdapter implements IToolchainAdapter {

    public static final String PLUGIN_ID = "com.velrator.cg.rl78";

    @Override
    public boolean isSupport(IProject project) {

        IConfiguration active = AbstractToolchain.getActiveConfiguration(project);
        // A project with no active configuration is reported as unsupported.
        if(active == null) {
            return false;
        }

        String toolchainId = active.getToolChain().getBaseId();

        // Prefixes are tested in order and the first match wins. This list must stay the same as
        // the one in createToolchain.
        if(toolchainId.startsWith("com.velrator.cdt.managedbuild.velrator.ccrl")) {
            return true;
        } else if(toolchainId.startsWith("com.velrator.cdt.managedbuild.gcc.rl78")) {
            return true;
        } else if(toolchainId.startsWith("iar.wtdx.rl78")) {
            return true;
        } else if(toolchainId.startsWith(LLVMRLToolchain.LLVM_RL)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public AbstractToolchain createToolchain(IProject project) {
        IConfiguration active = AbstractToolchain.getActiveConfiguration(project);
        if(active == null) {
            // Returns null for no active configuration, the same case where isSupport returns
            // false.
            return null;
        }
        String toolchainId = active.getToolChain().getBaseId();
        
        if(toolchainId.startsWith("com.velrator.cdt.managedbuild.velrator.ccrl")) {
            return new CCRLToolchain(project);
        } else if(toolchainId.startsWith("com.velrator.cdt.managedbuild.gcc.rl78")) {
            return new GCCRLToolchain(project);
        } else if(toolchainId.startsWith("iar.wtdx.rl78")) {
            return new IARRLToolchain(project);
        } else if(toolchainId.startsWith(LLVMRLToolchain.LLVM_RL)) {
            return new LLVMRLToolchain(project);
        } else {
            // Null for any base id that matches none of the four prefixes.
            return null;
        }
    }
}
