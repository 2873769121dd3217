/*
 * Relays project lifecycle events to the macro view. Activation and reload look up the first
 * configuration under the system drivers category and hand it to the static
 * MacroView.showConfiugration. Deactivation clears the view through MacroView.unshowConfiugration,
 * and unloading only asks the held view to recheck its dirty state. Every handler ignores events
 * that carry no project, and loading does nothing.
 */
package com.velrator.cg.components.ui.views;

import com.velrator.cg.components.component.ICategory;
import com.velrator.cg.components.component.IComponentService;
import com.velrator.cg.components.component.IComponentServiceEntry;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.component.IOrganization;
import com.velrator.cg.components.component.IReference;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectEvent;
import com.velrator.cg.core.ui.project.ICGProjectListener;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.Collection;

public class CGProjectListener implements ICGProjectListener {
	/**
	 * Used only for checkDirty; showing and clearing go through MacroView's static methods
	 * instead.
	 */
	private MacroView macroView;

	public CGProjectListener(MacroView macroView) {
		this.macroView = macroView;
	}

	@Override
	public void projectActived(CGProjectEvent event) {
		ICGProject cgProject = event.getProject();
		if (cgProject == null) {
			return;
		}

		// When no reference in the category has a configuration, the result is null and the view
		// clears itself instead.
		MacroView.showConfiugration( //
				getFirstConfiguraiton(cgProject));
	}

	@Override
	public void projectDeactived(CGProjectEvent event) {
		ICGProject cgProject = event.getProject();
		if (cgProject == null) {
			return;
		}

		MacroView.unshowConfiugration();
	}

	@Override
	public void projectLoaded(CGProjectEvent event) {
	}

	@Override
	public void projectUnloaded(CGProjectEvent event) {
		ICGProject cgProject = event.getProject();
		if (cgProject == null) {
			return;
		}

		macroView.checkDirty();
	}

	@Override
	public void projectReloaded(CGProjectEvent event) {
		ICGProject cgProject = event.getProject();
		if (cgProject == null) {
			return;
		}

		MacroView.showConfiugration( //
				getFirstConfiguraiton(cgProject));
	}

	/**
	 * Walks the category's references in order and returns the first configuration of the first
	 * component id that has any, or null if none do. For example, references A (no configurations)
	 * then B (two) yield B's first. The lookup runs inside a ServiceReader over IComponentService,
	 * and run() returns its result.
	 */
	private IConfiguration getFirstConfiguraiton(final ICGProject cgProject) {
		// find the first configuration
		ServiceReader<IComponentService, IConfiguration> getSystemConfigration = new ServiceReader<IComponentService, IConfiguration>(
				IComponentService.class) {
			protected IConfiguration operation(IComponentService service) {
				IComponentServiceEntry serviceEntry = service
						.getServiceEntry(cgProject);
				IOrganization organization = serviceEntry.getOrganization();
				ICategory systemCategory = organization
						.getCategory("com.velrator.cg.components.rl78.drivers.system");
				for (IReference reference : systemCategory.getReferences()) {
					Collection<IConfiguration> configurations = serviceEntry
							.getConfigurations(reference.getComponentId());
					if (!configurations.isEmpty()) {
						for (IConfiguration configuration : configurations) {
							return configuration;
						}
					}
				}
				return null;
			}
		};
		return getSystemConfigration.run();
	}
}
