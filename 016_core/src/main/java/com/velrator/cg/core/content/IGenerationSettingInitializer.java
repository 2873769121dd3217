/*
 * Hook that receives an AbstractGenerationSetting so it can fill in its values.
 */
package com.velrator.cg.core.content;

public interface IGenerationSettingInitializer {
    void initGenerationSetting(AbstractGenerationSetting generationSetting);
}
