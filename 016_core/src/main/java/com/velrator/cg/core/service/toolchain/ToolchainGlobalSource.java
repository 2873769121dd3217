/*
 * Supplies toolchain facts as generation globals. All of them go under the "Toolchain" namespace.
 * The wrapped toolchain is fixed at construction, and subclasses reach it through getToolchain.
 */
package com.velrator.cg.core.service.toolchain;

import com.velrator.cg.core.content.Global;
import com.velrator.cg.core.content.IGenerationSetting;
import com.velrator.cg.core.content.IGlobalSource;

import java.util.Collection;
import java.util.LinkedList;

public class ToolchainGlobalSource implements IGlobalSource {

    public static final String TYPE_TOOLCHAIN = "Toolchain";

    public static final String NAMESPACE_TOOLCHAIN = "Toolchain";

    public static final String KEY_TOOLCHAIN_NAME = "Name";

    public static final String KEY_TOOLCHAIN_DISPLAY = "Display";

    public static final String KEY_OPTION_RTOS = "rtos";

    private IToolchain toolchain;

    public ToolchainGlobalSource(IToolchain toolchain) {
        this.toolchain = toolchain;
    }

    protected final IToolchain getToolchain() {
        return toolchain;
    }

    /**
     * Builds a new list on each call and ignores generationSetting. The list always holds three
     * entries in this order: Type set to "Toolchain", Name from toolchain.getName() and Display
     * from toolchain.getDisplay().
     */
    @Override
    public Collection<Global> getGlobals(IGenerationSetting generationSetting) {
        Collection<Global> toolchainGlobals = new LinkedList<Global>();
        toolchainGlobals.add(new Global(NAMESPACE_TOOLCHAIN, "Type", TYPE_TOOLCHAIN));
        toolchainGlobals.add(new Global(NAMESPACE_TOOLCHAIN, KEY_TOOLCHAIN_NAME, toolchain.getName()));
        toolchainGlobals.add(new Global(NAMESPACE_TOOLCHAIN, KEY_TOOLCHAIN_DISPLAY, toolchain.getDisplay()));
        return toolchainGlobals;
    }
}
