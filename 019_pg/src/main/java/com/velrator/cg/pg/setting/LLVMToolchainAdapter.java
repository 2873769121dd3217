/*
 * Adapter for the LLVM toolchain id. It accepts project types whose id contains "llvm.rl78" in any
 * case. On setup it writes the CGPX file with an LLVMMementoGenerator and then runs
 * UpdateProjectSetting; afterwards the CodeGenerator perspective is opened.
 */
package com.velrator.cg.pg.setting;

import com.velrator.cg.core.service.pg.AbstractMementoGenerator;
import com.velrator.cg.core.service.pg.LLVMMementoGenerator;

import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;

public class LLVMToolchainAdapter extends AbstractToolchainAdapter {

    private static final String LLVM_TOOLCHAIN_ID = "com.velrator.cg.toolchain.llvm";

    @Override
    protected String getToolchainId() {
        return LLVM_TOOLCHAIN_ID;
    }

    @Override
    protected String convertDevice(String device) {
        return device;
    }

    @Override
    protected boolean supportProjectTypeId(String projectTypeId) {
        // For example "LLVM.RL78.Exe" lower-cases to "llvm.rl78.exe" and is accepted, while
        // "llvm.arm" is rejected.
        if (projectTypeId.toLowerCase(Locale.ENGLISH).contains("llvm.rl78")) {
            return true;
        }
        return false;
    }

    @Override
    protected LinkedList<ISetupTask> getSetupTasks(String deviceId, Map<String, Object> attributes) {
        // A new list is built on each call, and the CGPX file is created before the project
        // settings are updated.
        var tasks = new LinkedList<ISetupTask>();
        tasks.add(new CreateCGPXFile());
        tasks.add(new UpdateProjectSetting());
        return tasks;
    }

    @Override
    protected LinkedList<IOpenTask> getOpenTasks(String deviceId, Map<String, Object> attributes) {
        var tasks = new LinkedList<IOpenTask>();
        tasks.add(new OpenCGPerspective());
        return tasks;
    }

    /**
     * Binds the shared CGPX writer to the LLVM memento generator.
     */
    private class CreateCGPXFile extends AbstractCreateCGPXFile {
        @Override
        protected AbstractMementoGenerator getMementoGenerator() {
            return new LLVMMementoGenerator();
        }

    }
}
