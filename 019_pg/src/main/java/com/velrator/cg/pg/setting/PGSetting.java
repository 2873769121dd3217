/*
 * Describes a code-assist tool: it reports which other tools it is compatible with or blocked by,
 * and hands project-specific decisions to a list of toolchain adapters. Each per-project method
 * scans the adapters in insertion order and uses the first one whose isSupported(projectType,
 * attributes) returns true. isSupported and isDefault then also check the device against that
 * adapter. When no adapter matches, the methods fall back to an error status, false or null, and
 * the setup runner does nothing. The adapter list is filled once in the constructor and only read
 * afterwards.
 */
package com.velrator.cg.pg.setting;

import com.velrator.cdt.build.core.codeassist.ICodeAssistPgFileFilter;
import com.velrator.cdt.build.core.codeassist.ICodeAssistProjectType;
import com.velrator.cdt.build.core.codeassist.ICodeAssistTool;
import com.velrator.cdt.build.core.codeassist.ICodeAssistToolSetupRunner;
import com.velrator.cg.pg.Messages;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class PGSetting implements ICodeAssistTool {
    /**
     * Tool identifiers returned by the compatibility and blocking queries; the SMC one is only
     * ever reported as blocking, never as compatible.
     */
    private final static String TOOL_ID_CG = "com.velrator.cg.tool";
    private final static String TOOL_ID_FIT = "com.velrator.tools.fitconfigurator";
    private final static String TOOL_ID_SMC = "com.velrator.smc";

    /**
     * Project type IDs matched by string equality against projectType.getId() in getBlockingTools.
     */
    private final static String PROJECT_TYPE_ID_CCRX = "com.velrator.cdt.managedbuild.velrator.ccrx.projectType"; //$NON-NLS-1$
    private final static String PROJECT_TYPE_ID_GCCRX = "com.velrator.cdt.managedbuild.gcc.rx.projectType.Id"; //$NON-NLS-1$

    /**
     * Order matters: every lookup takes the first matching adapter, so the CCRL adapter wins over
     * the LLVM one whenever both accept the same project type.
     */
    private Collection<IToolchainAdapter> toolchainAdapters = new LinkedList<>();

    public PGSetting() {
        IToolchainAdapter ccrl = new CCRLToolchainAdapter();
        toolchainAdapters.add(ccrl);

        IToolchainAdapter llvm = new LLVMToolchainAdapter();
        toolchainAdapters.add( llvm);
    }

    @Override
    public Set<String> getCompatibleTools(ICodeAssistProjectType projectType, String device,
            Map<String, Object> attributes) {
        // The result is the same two tools whatever project type, device or attributes are passed.
        Set<String> compatibleTools = new HashSet<>();

        compatibleTools.add(TOOL_ID_CG);
        compatibleTools.add(TOOL_ID_FIT);

        return compatibleTools;
    }

    @Override
    public Set<String> getBlockingTools(ICodeAssistProjectType projectType, String device,
            Map<String, Object> attributes) {
        Set<String> blockingTools = new HashSet<>();

        // Only the two listed project types block SMC, so for example the CCRX project type yields
        // {SMC} while any other ID yields an empty set.
        switch (projectType.getId()) {
        case PROJECT_TYPE_ID_CCRX:
        case PROJECT_TYPE_ID_GCCRX:
            blockingTools.add(TOOL_ID_SMC);
            break;
        default:
            break;
        }

        return blockingTools;
    }

    @Override
    public IStatus isSupported(ICodeAssistProjectType projectType, String device, Map<String, Object> attributes) {
        // Same first-match lookup as the other methods; only the project type and attributes
        // decide which adapter is chosen, and the device is not considered here.
        IToolchainAdapter toolchainAdapter = null;
        for (IToolchainAdapter adapter : toolchainAdapters) {
            if (adapter.isSupported(projectType, attributes)) {
                toolchainAdapter = adapter;
                break;
            }
        }
        // Two-stage check with separate messages, so the caller can tell an unsupported project
        // type from an unsupported device.
        if (toolchainAdapter == null) {
            // No adapter handles this project type
            return new Status(IStatus.ERROR, "com.velrator.cg.pg",
                    Messages.PGSetting_Error1);
        } else if (!toolchainAdapter.isSupported(device, attributes)) {
            // The adapter does not support this device
            return new Status(IStatus.ERROR, "com.velrator.cg.pg",
                    Messages.PGSetting_Error2);
        }

        return Status.OK_STATUS;
    }

    @Override
    public ICodeAssistToolSetupRunner createSetupRunner(final IProject project, final ICodeAssistProjectType projectType,
            final String device, final Map<String, Object> attributes) throws CoreException {
        // The runner keeps the arguments passed here, and the adapter lookup runs again when
        // doProjectSetup is called, not when the runner is created.
        return new ICodeAssistToolSetupRunner() {
            @Override
            public void doProjectSetup(IProgressMonitor monitor) throws CoreException {
                IToolchainAdapter toolchainAdapter = null;
                for (IToolchainAdapter adapter : toolchainAdapters) {
                    if (adapter.isSupported(projectType, attributes)) {
                        toolchainAdapter = adapter;
                        break;
                    }
                }

                // With no matching adapter, setup returns without doing anything and reports no
                // error.
                if (toolchainAdapter != null) {
                    toolchainAdapter.doProjectSetup(project, projectType, device, attributes);
                }
            }

            @Override
            public IFile[] getFilesToOpen() {
                // An empty array, so no files are opened after setup.
                return new IFile[0];
            }
        };
    }

    @Override
    public boolean skipSourceGeneration(ICodeAssistProjectType projectType, Map<String, Object> attributes) {
        IToolchainAdapter toolchainAdapter = null;
        for (IToolchainAdapter adapter : toolchainAdapters) {
            if (adapter.isSupported(projectType, attributes)) {
                toolchainAdapter = adapter;
                break;
            }
        }

        if (toolchainAdapter != null) {
            return toolchainAdapter.skipSourceGeneration(projectType, attributes);
        } else {
            // With no matching adapter the answer is false, so source generation is not skipped.
            return false;
        }
    }

    @Override
    public IPath getOverrideGeneratedSourceDirectory(ICodeAssistProjectType projectType, Map<String, Object> attributes) {
        IToolchainAdapter toolchainAdapter = null;
        for (IToolchainAdapter adapter : toolchainAdapters) {
            if (adapter.isSupported(projectType, attributes)) {
                toolchainAdapter = adapter;
                break;
            }
        }

        if (toolchainAdapter != null) {
            return toolchainAdapter.getOverrideGeneratedSourceDirectory(projectType, attributes);
        } else {
            // Null here means there is no override directory for this project type.
            return null;
        }
    }

    @Override
    public ICodeAssistPgFileFilter getPgFileFilter(ICodeAssistProjectType projectType, Map<String, Object> attributes) {
        IToolchainAdapter toolchainAdapter = null;
        for (IToolchainAdapter adapter : toolchainAdapters) {
            if (adapter.isSupported(projectType, attributes)) {
                toolchainAdapter = adapter;
                break;
            }
        }

        if (toolchainAdapter != null) {
            return toolchainAdapter.getPgFileFilter(projectType, attributes);
        } else {
            // Null means no file filter is supplied when no adapter matches.
            return null;
        }
    }

    @Override
    public boolean isDefault(ICodeAssistProjectType projectType, String device, Map<String, Object> attributes) {
        IToolchainAdapter toolchainAdapter = null;
        for (IToolchainAdapter adapter : toolchainAdapters) {
            if (adapter.isSupported(projectType, attributes)) {
                toolchainAdapter = adapter;
                break;
            }
        }

        // Mirrors the isSupported checks but gives a boolean: true only when one adapter accepts
        // both the project type and the device.
        if (toolchainAdapter == null) {
            // No adapter handles this project type
            return false;
        } else if (toolchainAdapter.isSupported(device, attributes)) {
            // The adapter supports this device
            return true;
        }

        return false;
    }
}
