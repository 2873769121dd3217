/*
 * Watches workbench parts and reacts only when a MacroView opens or closes, and only while
 * CGProjectManager has an active project. Opening shows the first configuration of the system
 * drivers category for that project, and closing clears the view. Other part events do nothing.
 */
package com.velrator.cg.components.ui.views;

import com.velrator.cg.components.component.ICategory;
import com.velrator.cg.components.component.IComponentService;
import com.velrator.cg.components.component.IComponentServiceEntry;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.component.IOrganization;
import com.velrator.cg.components.component.IReference;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.Collection;

import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;

public class MacroViewPartListener implements IPartListener {
	private MacroView macroView;

	public MacroViewPartListener(MacroView macroView) {
		this.macroView = macroView;
	}

	@Override
	public void partActivated(IWorkbenchPart part) {
	}

	@Override
	public void partBroughtToTop(IWorkbenchPart part) {
	}

	@Override
	public void partClosed(IWorkbenchPart part) {
		if (part instanceof MacroView) {
			// With no active project nothing is shown, so there is nothing to clear.
			ICGProject cgProject = CGProjectManager.getActiveProject();
			if (cgProject == null) {
				return;
			}

			MacroView.unshowConfiugration();
		}
	}

	@Override
	public void partDeactivated(IWorkbenchPart part) {
	}

	@Override
	public void partOpened(IWorkbenchPart part) {
		// Covers the view opening after a project was already activated, when no activation event
		// arrives to fill it.
		if (part instanceof MacroView) {
			ICGProject cgProject = CGProjectManager.getActiveProject();
			if (cgProject == null) {
				return;
			}

			MacroView.showConfiugration( //
					getFirstConfiguraiton(cgProject));
		}
	}

	/**
	 * Same lookup as in CGProjectListener: the first configuration of the first referenced
	 * component id that has any, following the category's reference order. It returns null when
	 * none exist, which makes the view clear itself.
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
