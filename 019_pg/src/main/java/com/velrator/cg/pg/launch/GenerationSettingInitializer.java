/*
 * Sets a generation setting's output path to the src folder under its project's path; for example,
 * a project at /demo gets /demo/src.
 */
package com.velrator.cg.pg.launch;

import com.velrator.cg.core.content.AbstractGenerationSetting;
import com.velrator.cg.core.content.IGenerationSettingInitializer;
import com.velrator.cg.core.service.project.ICGProject;

import org.eclipse.core.runtime.Path;

public class GenerationSettingInitializer implements
		IGenerationSettingInitializer {

	@Override
	public void initGenerationSetting(
			AbstractGenerationSetting generationSetting) {
		ICGProject project = generationSetting.getProject();
		generationSetting.setGeneratePath(project.getPath().append(
				new Path("src")));
		generationSetting.setGeneratePath(project.getPath().append(
				new Path("src")));
	}

}
