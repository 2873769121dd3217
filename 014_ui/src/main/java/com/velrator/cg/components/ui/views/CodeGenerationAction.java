/*
 * A toolbar action that generates code for one project into the src folder of the workspace
 * project attached to it, then refreshes that project so the new files appear.
 */
package com.velrator.cg.components.ui.views;

import com.velrator.cg.components.ui.Messages;
import com.velrator.cg.components.ui.SWUIUtility;
import com.velrator.cg.core.content.AbstractGenerationSetting;
import com.velrator.cg.core.content.ContentUtility;
import com.velrator.cg.core.content.IFileSource;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.IProjectService;
import com.velrator.cg.core.ui.utility.CGWorkbenchUtility;
import com.velrator.cg.core.utility.ServiceWriter;

import java.util.LinkedHashMap;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.action.Action;

public class CodeGenerationAction extends Action {
	private ICGProject cgProject;

	public CodeGenerationAction(ICGProject cgProject) {
		this.cgProject = cgProject;
		setText(Messages.action_generate_code);
		setImageDescriptor(SWUIUtility
				.getImageDescriptor("resources/icons/Icons_GenerateCode.ico"));
	}

	@Override
	public void run() {
		final AbstractGenerationSetting generationSetting = //
		ContentUtility.createGenerateSetting(cgProject);
		// Cleared here and filled in below once the attached project's location is known.
		generationSetting.setGeneratePath(null);
		ServiceWriter<IProjectService> generateCode = new ServiceWriter<IProjectService>(
				IProjectService.class) {
			@Override
			protected void operation(IProjectService service) {
				IProject project = (IProject) service
						.getAttachment(cgProject);

				// For a project located at L, the project path becomes L and both the generate and
				// pre-generate paths become L/src.
				generationSetting.setProjectPath(project.getLocation());
				generationSetting.setGeneratePath(project.getLocation()
						.append("src"));
				generationSetting.setPreGeneratePath(project.getLocation()
						.append("src"));

				// A fresh, empty map is passed on each run; LinkedHashMap keeps entries in
				// insertion order.
				LinkedHashMap<String, IFileSource> fileSources = new LinkedHashMap<String, IFileSource>();
				service.generateCode(cgProject,
						generationSetting, fileSources, null);
				// Without this refresh the workspace would not see files the generator wrote to
				// disk.
				CGWorkbenchUtility.refreshLocal(project, project);
			}
		};
		generateCode.run();
	}
}
