/*
 * Menu action that generates code for a code-generator project into its workspace project. It
 * builds generation settings for the project, points the project, generate and pre-generate paths
 * at the attached workspace project's location and its src folder, and asks the project service to
 * generate. It then refreshes the workspace project so the new files appear.
 */
package com.velrator.cg.core.ui.navigator;

import com.velrator.cg.core.content.AbstractGenerationSetting;
import com.velrator.cg.core.content.ContentUtility;
import com.velrator.cg.core.content.IFileSource;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.IProjectService;
import com.velrator.cg.core.ui.CoreUIUtility;
import com.velrator.cg.core.ui.Messages;
import com.velrator.cg.core.ui.utility.CGWorkbenchUtility;
import com.velrator.cg.core.utility.ServiceWriter;

import java.util.LinkedHashMap;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.action.Action;

public class GenerateCodeAction extends Action
{
  private ICGProject cgProject;

  public GenerateCodeAction(ICGProject cgProject)
  {
    this.cgProject = cgProject;
    this.setText(Messages.action_generate_code);
    this.setImageDescriptor(CoreUIUtility.getImageDescriptor("resources/icons/Icons_GenerateCode.ico"));
  }

  @Override
  public void run()
  {
    // Created outside the service operation so that the anonymous class can capture it as final.
    final AbstractGenerationSetting generationSetting = ContentUtility.createGenerateSetting(cgProject);
    // The generate path starts cleared and is set only once the workspace project is resolved
    // inside the operation.
    generationSetting.setGeneratePath(null);
    ServiceWriter<IProjectService> generateCode = new ServiceWriter<IProjectService>(IProjectService.class)
    {
      @Override
      protected void operation(IProjectService service)
      {
        // Precondition: the project must have an attached workspace project, because getLocation
        // is called on the result directly.
        IProject project = (IProject) service.getAttachment(cgProject);
        generationSetting.setProjectPath(project.getLocation());
        // For example, a project at /ws/demo generates into /ws/demo/src, the same folder used as
        // the pre-generate path.
        generationSetting.setGeneratePath(project.getLocation().append("src"));
        generationSetting.setPreGeneratePath(project.getLocation().append("src"));
        // An empty, insertion-ordered map is passed to generateCode; this action does not read it
        // afterwards.
        LinkedHashMap<String, IFileSource> fileSourcesEntrys = new LinkedHashMap<String, IFileSource>();
        service.generateCode(cgProject, generationSetting, fileSourcesEntrys, null);
        CGWorkbenchUtility.refreshLocal(project, project);
      }
    };
    generateCode.run();
  }
}
