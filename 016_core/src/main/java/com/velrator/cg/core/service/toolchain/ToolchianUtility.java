/*
 * Offers static helpers that read or change the toolchain of a project, or check whether a
 * toolchain is supported. Each helper wraps its work in an anonymous ServiceReader or
 * ServiceWriter typed on IToolchainService. The two language helpers follow the same path: service
 * entry for the project, then its active configuration, then its toolchain, then the language
 * option. If that toolchain has no language option, the reader returns false and the writer
 * changes nothing.
 */
package com.velrator.cg.core.service.toolchain;

import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.ServiceReader;
import com.velrator.cg.core.utility.ServiceWriter;

/**
 * The utility (tools) frequently used in toolchain service.
 *
 */
public class ToolchianUtility {

    private ToolchianUtility() {
    }

    public static boolean isCPPLanguage(final ICGProject project) {
        ServiceReader<IToolchainService, Boolean> getCPPLanguage = new ServiceReader<IToolchainService, Boolean>(IToolchainService.class) {
            @Override
            protected Boolean operation(IToolchainService service) {
                IToolchainServiceEntry entry = service.getServiceEntry(project);
                // This needs an active configuration on the entry; if getActive returned null,
                // this line would throw NullPointerException.
                IToolchain toolchian = entry.getActive().getToolchain();
                if (!toolchian.containsOption(ToolchainConstants.OPTION_LANGUAGE_ID)) {
                    return false;
                }
                IOption cppOption = toolchian.getOption(ToolchainConstants.OPTION_LANGUAGE_ID);
                // equals is called on the constant, so a null selection yields false rather than
                // an exception.
                return ToolchainConstants.ITEM_LANGUAGE_CPP.equals(cppOption.getSelection());
            }
        };
        return getCPPLanguage.run();
    }

    public static void setCPPLanguage(final ICGProject project, final boolean cppLanguage) {
        ServiceWriter<IToolchainService> setCPPLanguage = new ServiceWriter<IToolchainService>(IToolchainService.class) {
            @Override
            protected void operation(IToolchainService service) {
                IToolchainServiceEntry entry = service.getServiceEntry(project);
                IToolchain toolchian = entry.getActive().getToolchain();
                if (!toolchian.containsOption(ToolchainConstants.OPTION_LANGUAGE_ID)) {
                    return;
                }
                IOption cppOption = toolchian.getOption(ToolchainConstants.OPTION_LANGUAGE_ID);
                // Only C++ or C is ever written here. For example, cppLanguage false selects
                // ITEM_LANGUAGE_C, which isCPPLanguage then reports as false.
                cppOption.setSelection(cppLanguage ? ToolchainConstants.ITEM_LANGUAGE_CPP
                        : ToolchainConstants.ITEM_LANGUAGE_C);
            }
        };
        setCPPLanguage.run();
    }

    public static boolean supportToolchain(final String toolchainId) {
        ServiceReader<IToolchainService, Boolean> componentsInuse = new ServiceReader<IToolchainService, Boolean>(IToolchainService.class) {
            @Override
            protected Boolean operation(IToolchainService service) {
                return service.containsToolchain(toolchainId);
            }
        };
        // booleanValue unboxes the reader's result, so a null result would throw
        // NullPointerException.
        return componentsInuse.run().booleanValue();
    }
}
