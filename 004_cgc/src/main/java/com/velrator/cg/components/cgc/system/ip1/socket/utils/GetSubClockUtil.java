/*
 * Reports the subsystem clock frequency as a constant. It returns 32.768 when "subSysClockOpt" has
 * "enable" active, and 0 when that option is inactive or was not found.
 */
package com.velrator.cg.components.cgc.system.ip1.socket.utils;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class GetSubClockUtil {
    private IOption chkSubClk;
    // enable
    public static final double ENABLE_VAL = 32.768;
    // disable
    public static final double DISABLE_VAL = 0;

    public GetSubClockUtil(IAllocatableOptionSource optionSource) {
        chkSubClk = optionSource.getOption("subSysClockOpt");
    }

    public List<IOption> getOptionsNeedListen() {
        return Arrays.asList(chkSubClk);
    }

    public Double getValue() {
        // The null check covers an option source with no "subSysClockOpt", which reports the
        // disabled value rather than failing.
        if (Objects.nonNull(chkSubClk) && chkSubClk.isActive("enable")) {
            return ENABLE_VAL;
        } else {
            return DISABLE_VAL;
        }

    }
}
