/*
 * Supplies global values that are computed from a given generation setting.
 */
package com.velrator.cg.core.content;

import java.util.Collection;

public interface IGlobalSource {
    Collection<Global> getGlobals(IGenerationSetting generationSetting);
}
