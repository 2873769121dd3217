/*
 * Base for the watchdog timer allocatable. It reports one shared constant as its name, type and
 * mapping key, and a separate constant as its setting id.
 */
package com.velrator.cg.components.wdt.ip1;

import com.velrator.cg.components.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractWDT extends EditorGeneratedAllcatable {
    protected String getSettingId() {
        return IP1Constants.WDT_STRINGID;
    };

    @Override
    public String getName() {
        return IP1Constants.WDT_STRING;
    }

    @Override
    public String getType() {
        return IP1Constants.WDT_STRING;
    }

    @Override
    public String getMappingKey() {
        return IP1Constants.WDT_STRING;
    }
}
