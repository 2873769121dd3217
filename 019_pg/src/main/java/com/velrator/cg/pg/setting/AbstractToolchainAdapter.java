/*
 * Base for adapters that tie one toolchain id to project creation. Support is checked in two
 * separate ways: by project type id plus toolchain registration, and by device against the
 * categories listed in the toolchain's platform option. doProjectSetup resolves the toolchain id
 * and device once and runs every setup task in list order on the calling thread. It then queues
 * the open tasks on the SWT display to run later on the UI thread. Subclasses supply the id, the
 * project-type filter and both task lists, and may convert device names.
 */
package com.velrator.cg.pg.setting;

import com.velrator.cdt.build.core.codeassist.ICodeAssistPgFileFilter;
import com.velrator.cdt.build.core.codeassist.ICodeAssistProjectType;
import com.velrator.cg.core.service.platform.ICategory;
import com.velrator.cg.core.service.platform.IPlatformService;
import com.velrator.cg.core.service.toolchain.IItem;
import com.velrator.cg.core.service.toolchain.IOption;
import com.velrator.cg.core.service.toolchain.IToolchain;
import com.velrator.cg.core.service.toolchain.IToolchainService;
import com.velrator.cg.core.utility.ServiceReader;
import com.velrator.cg.pg.PGUtility;

import java.util.LinkedList;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.swt.widgets.Display;

public abstract class AbstractToolchainAdapter implements IToolchainAdapter {

    /**
     * Setup tasks run synchronously in the order getSetupTasks lists them; an exception from one
     * stops the rest and reaches the caller of doProjectSetup.
     */
    public interface ISetupTask {
        void setup(IProject project, String toolchainId, String deviceId, Map<String, Object> attributes);
    }

    public interface IOpenTask {
        String getTitle();

        void open(IProject project, String toolchainId, String deviceId, Map<String, Object> attributes);
    }

    @Override
    public boolean isSupported(ICodeAssistProjectType projectType, Map<String, Object> attributes) {
        // check if supported
        if (!supportProjectTypeId(projectType.getId())) {
            return false;
        }

        // check if supported toolchain
        var supportToolchain = new ServiceReader<IToolchainService, Boolean>(IToolchainService.class) {
            @Override
            protected Boolean operation(IToolchainService service) {
                return service.containsToolchain(getToolchainId());
            }
        };
        if (!supportToolchain.run()) {
            return false;
        }

        return true;
    }

    /**
     * Reads the C++ flag from the attributes and does not use deviceId. Only a real Boolean
     * counts: a null map, a missing key or a String such as "true" all give false.
     */
    public static boolean isCCProject(String deviceId, Map<String, Object> attributes) {
        if (attributes == null) {
            return false;
        }
        var value = attributes.get(PGConstants.IDE_PROPERTY_CPP_PROJECT);
        if (!(value instanceof Boolean)) {
            return false;
        }
        return (Boolean) value;
    }

    protected abstract String getToolchainId();

    protected abstract boolean supportProjectTypeId(String projectTypeId);

    @Override
    public boolean isSupported(String device, Map<String, Object> attributes) {
        // convertDevice may map the name; a null result rejects the device before any service is
        // read.
        String deviceId = convertDevice(device);
        if (deviceId == null) {
            return false;
        }

        var getPlatformOption = new ServiceReader<IToolchainService, IOption>(IToolchainService.class) {
            @Override
            protected IOption operation(IToolchainService service) {
                IToolchain toolchain = service.getToolchain(getToolchainId());
                return toolchain.getOption("com.velrator.cg.toolchain.option.platform");
            }
        };
        IOption platformOption = getPlatformOption.run();

        // The device is supported when at least one item of the platform option names a category
        // that contains it. Items whose category lookup returns null are skipped, and an option
        // with no items yields false.
        var supportDevice = new ServiceReader<IPlatformService, Boolean>(IPlatformService.class) {
            @Override
            protected Boolean operation(IPlatformService service) {
                for (IItem value : platformOption.getItems()) {
                    ICategory category = service.getCategory(value.getValue());
                    if (category == null) {
                        continue;
                    }
                    if (!category.contaionsPlatform(deviceId, true)) {
                        continue;
                    }
                    return true;
                }
                return false;
            }
        };
        if (!supportDevice.run()) {
            return false;
        }

        return true;
    }

    protected String convertDevice(String device) {
        return device;
    }

    @Override
    public boolean skipSourceGeneration(ICodeAssistProjectType projectType, Map<String, Object> attributes) {
        return false;
    }

    @Override
    public void doProjectSetup(IProject project,
            ICodeAssistProjectType projectType, String platform, Map<String, Object> attributes) {
        var toolchainId = getToolchainId();
        // The tasks receive the converted device id, not the raw platform string.
        var deviceId = convertDevice(platform);

        setup(project, toolchainId, deviceId, attributes);
        open(project, toolchainId, deviceId, attributes);
    }

    private void setup(IProject project, String toolchainId, String deviceId, Map<String, Object> attributes) {
        var tasks = getSetupTasks(deviceId, attributes);
        for (var task : tasks) {
            task.setup(project, toolchainId, deviceId, attributes);
        }
    }

    protected abstract LinkedList<ISetupTask> getSetupTasks(String deviceId, Map<String, Object> attributes);

    private void open(IProject project, String toolchainId, String deviceId, Map<String, Object> attributes) {
        // asyncExec returns at once, so open tasks run after doProjectSetup has returned and all
        // setup tasks have finished. The task list is fetched inside the runnable; any exception
        // is logged and skips the remaining open tasks.
        Display.getDefault().asyncExec(new Runnable() {
            @Override
            public void run() {
                try {
                    var tasks = getOpenTasks(deviceId, attributes);
                    for (IOpenTask task : tasks) {
                        task.open(project, toolchainId, deviceId, attributes);
                    }
                } catch (Exception e) {
                    PGUtility.logException("Fail to run task in UI thread", e);
                }
            }
        });
    }

    protected abstract LinkedList<IOpenTask> getOpenTasks(String deviceId, Map<String, Object> attributes);

    /**
     * Both hooks return null here; subclasses that need a directory or a filter override them.
     */
    @Override
    public IPath getOverrideGeneratedSourceDirectory(ICodeAssistProjectType projectType,
            Map<String, Object> attributes) {
        return null;
    }

    @Override
    public ICodeAssistPgFileFilter getPgFileFilter(ICodeAssistProjectType projectType,
            Map<String, Object> attributes) {
        return null;
    }

}
