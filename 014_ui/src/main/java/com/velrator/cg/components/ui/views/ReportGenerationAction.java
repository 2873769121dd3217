/*
 * A toolbar action that writes a configuration report for one project using the location of its
 * attached workspace project, then refreshes that project.
 */
package com.velrator.cg.components.ui.views;

import com.velrator.cg.components.ui.Messages;
import com.velrator.cg.components.ui.SWUIUtility;
import com.velrator.cg.core.report.confige.ConfigeReport;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.IProjectService;
import com.velrator.cg.core.ui.utility.CGWorkbenchUtility;
import com.velrator.cg.core.utility.ServiceWriter;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.action.Action;

public class ReportGenerationAction extends Action {
	private ICGProject cgProject;

	public ReportGenerationAction(ICGProject cgProject) {
		this.cgProject = cgProject;
		setText(Messages.action_generate_report);
		setImageDescriptor(SWUIUtility
				.getImageDescriptor("resources/icons/Icons_GenerateReport.png"));
	}


	@Override
	public void run() {
		ServiceWriter<IProjectService> generateReport = new ServiceWriter<IProjectService>(
				IProjectService.class) {
			@Override
			protected void operation(IProjectService service) {
				// The project service's attachment for this project is cast to a workspace
				// IProject, whose location is passed to ConfigeReport.
				IProject project = (IProject) service
						.getAttachment(cgProject);
				
				ConfigeReport report = new ConfigeReport(cgProject, project.getLocation());
				report.outputReport();
				// Refreshing makes files the report wrote under the project show up in the
				// workspace.
				CGWorkbenchUtility.refreshLocal(project, project);
			}
		};
		
		generateReport.run();
	}

}
