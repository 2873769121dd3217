/*
 * Collects problems for one project's software-component configurations by delegating to each
 * configuration's IConfigurationProblemChecker adapter. initialize must come first, because it
 * sets the project that every later service query uses. check resets state through clean and then
 * runs every adapter's check. getProblems returns a fresh list that merges this object's own list
 * with each adapter's problems. Every method first asks IComponentService whether the project has
 * an entry and stops if not, and each method re-reads the configurations from the service instead
 * of caching them.
 */
package com.velrator.cg.components.internal.problem;

import com.velrator.cg.components.component.IComponentService;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.problem.IConfigurationProblemChecker;
import com.velrator.cg.core.service.problem.IChecker;
import com.velrator.cg.core.service.problem.IProblem;
import com.velrator.cg.core.service.problem.IProblemServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.Collection;
import java.util.LinkedList;

public class ComponentChecker implements IChecker {

	/**
	 * Set by initialize and null until then.
	 */
	private ICGProject project;
	/**
	 * Emptied by clean; its contents come first in the list returned by getProblems.
	 */
	private Collection<IProblem> problems = new LinkedList<IProblem>();

	public void check() {
		// Clearing first means the adapters start from an empty problem state before they check.
		clean();
		ServiceReader<IComponentService, Boolean> containsEntry = new ServiceReader<IComponentService, Boolean>(
				IComponentService.class) {
			protected Boolean operation(IComponentService service) {
				return service.containsServiceEntry(project);
			}
		};
		if (!containsEntry.run()) {
			return;
		}

		ServiceReader<IComponentService, Collection<IConfiguration>> getConfigurations = new ServiceReader<IComponentService, Collection<IConfiguration>>(
				IComponentService.class) {
			protected Collection<IConfiguration> operation(IComponentService service) {
				return service.getServiceEntry(project).getConfigurations();
			}
		};
		// Configurations without a checker adapter are skipped, so a project with no checkable
		// configurations gains no new problems.
		for (IConfiguration configuration : getConfigurations.run()) {
			IConfigurationProblemChecker checker = configuration
					.getAdapter(IConfigurationProblemChecker.class);
			if (checker == null) {
				continue;
			}
			checker.check();
		}
	}

	public void clean() {
		problems.clear();
		ServiceReader<IComponentService, Boolean> containsEntry = new ServiceReader<IComponentService, Boolean>(
				IComponentService.class) {
			protected Boolean operation(IComponentService service) {
				return service.containsServiceEntry(project);
			}
		};
		if (!containsEntry.run()) {
			return;
		}

		ServiceReader<IComponentService, Collection<IConfiguration>> getConfigurations = new ServiceReader<IComponentService, Collection<IConfiguration>>(
				IComponentService.class) {
			protected Collection<IConfiguration> operation(IComponentService service) {
				return service.getServiceEntry(project).getConfigurations();
			}
		};
		for (IConfiguration configuration : getConfigurations.run()) {
			IConfigurationProblemChecker checker = configuration
					.getAdapter(IConfigurationProblemChecker.class);
			if (checker == null) {
				continue;
			}
			checker.clean();
		}
	}

	public Collection<IProblem> getProblems() {
		// A new list is built on each call, so callers can change it without touching the stored
		// problems. With no component entry, only the stored problems come back. Otherwise, if two
		// adapters report 1 and 3 problems, the list holds the stored ones followed by those 4, in
		// configuration order.
		Collection<IProblem> codeGeneratorProblems = new LinkedList<IProblem>();
		codeGeneratorProblems.addAll(problems);
		ServiceReader<IComponentService, Boolean> containsEntry = new ServiceReader<IComponentService, Boolean>(
				IComponentService.class) {
			protected Boolean operation(IComponentService service) {
				return service.containsServiceEntry(project);
			}
		};
		if (!containsEntry.run()) {
			return codeGeneratorProblems;
		}

		ServiceReader<IComponentService, Collection<IConfiguration>> getConfigurations = new ServiceReader<IComponentService, Collection<IConfiguration>>(
				IComponentService.class) {
			protected Collection<IConfiguration> operation(IComponentService service) {
				return service.getServiceEntry(project).getConfigurations();
			}
		};
		for (IConfiguration configuration : getConfigurations.run()) {
			IConfigurationProblemChecker checker = configuration
					.getAdapter(IConfigurationProblemChecker.class);
			if (checker == null) {
				continue;
			}
			codeGeneratorProblems.addAll(checker.getProblems());
		}

		return codeGeneratorProblems;
	}

	public void initialize(IProblemServiceEntry serivceEntry) {
		project = serivceEntry.getProject();
	}
}
