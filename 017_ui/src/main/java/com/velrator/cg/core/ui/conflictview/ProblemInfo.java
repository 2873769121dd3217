/*
 * Turns the problems that the problem service holds for a code generator project into display
 * entries for the conflicts view. getProblems runs a ServiceWriter that asks the service for the
 * project's entry and converts each problem in it. DecodeInfo supplies the marker type and
 * severity, and a ServiceReader on the project service locates the project's settings file to use
 * as the resource.
 */
package com.velrator.cg.core.ui.conflictview;

import com.velrator.cg.core.service.problem.IProblem;
import com.velrator.cg.core.service.problem.IProblemService;
import com.velrator.cg.core.service.problem.IProblemServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.IProjectService;
import com.velrator.cg.core.utility.ServiceReader;
import com.velrator.cg.core.utility.ServiceWriter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;

public class ProblemInfo {

	private ProblemInfo() {
	}

	public static List<IDisplayInfo> getProblems(final ICGProject cgProject) {

		// The list is filled inside the anonymous operation, which is why it is declared final and
		// captured here.
		final List<IDisplayInfo> conflicts = new ArrayList<IDisplayInfo>();

		ServiceWriter<IProblemService> getProblems = new ServiceWriter<IProblemService>(
				IProblemService.class) {

			@Override
			protected void operation(IProblemService service) {
				IProblemServiceEntry problemEntry = service
						.getServiceEntry(cgProject);
				Collection<IProblem> problems = problemEntry.getProblems();

				for (IProblem problem : problems) {
					String problemCode = problem.getType().getCode();
					if (DecodeInfo.isShowProblem(problemCode) == false) {
						continue;
					}
					// The description is prefixed with the problem code; for example, code E01
					// with the text "Pin used twice" gives "E01: Pin used twice".
					String descritpion = problem.getType().getCode() + ": "
							+ problem.getDescription();
					String type = DecodeInfo.getType(problem.getType());
					int severity = DecodeInfo.getSeverity(problem.getType());
					// The resource is looked up again for each problem, although it depends only
					// on the project.
					IResource resource = ProblemInfo.getResource(cgProject);
					conflicts.add(new DisplayInfo(descritpion, type, severity,
							resource));
				}
			}
		};
		getProblems.run();

		return conflicts;
	}

	private static IResource getResource(final ICGProject cgProject) {
		ServiceReader<IProjectService, IResource> getProjectFile = new ServiceReader<IProjectService, IResource>(
				IProjectService.class) {

			@Override
			protected IResource operation(IProjectService service) {
				IProject project = (IProject) service.getAttachment(cgProject);
				return project.getFolder(".settings").getFolder("CodeGenerator")
						.getFile(ICGProject.getFileName(cgProject));
			}
		};
		return getProjectFile.run();
	}
}
