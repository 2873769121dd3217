/*
 * A menu action standing for one configuration: it shows the configuration's name and its
 * component's icon, and running it displays that configuration through ContentProviderUtility.
 */
package com.velrator.cg.components.ui.views;

import com.velrator.cg.components.component.IComponent;
import com.velrator.cg.components.component.IComponentService;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.ui.SWUIUtility;
import com.velrator.cg.components.ui.navigator.ContentProviderUtility;
import com.velrator.cg.core.utility.ServiceReader;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;

public class ConfigurationAction extends Action {
	private IConfiguration configuration;

	public ConfigurationAction(IConfiguration configuration) {
		setText(configuration.getName());
		setImageDescriptor(getImage(configuration));
		this.configuration = configuration;
	}

	/**
	 * Resolves the configuration's component id to an IComponent through IComponentService and
	 * turns the component's icon path into an image descriptor. It takes the configuration as a
	 * parameter because the constructor calls it before the field is set.
	 */
	private ImageDescriptor getImage(final IConfiguration configuration) {
		ServiceReader<IComponentService, ImageDescriptor> getImage = new ServiceReader<IComponentService, ImageDescriptor>(
				IComponentService.class) {
			@Override
			protected ImageDescriptor operation(IComponentService service) {
				IComponent component = service
						.getComponent(configuration.getComponent());
				return SWUIUtility.getImageDescriptor(component.getIcon());
			}
		};
		return getImage.run();
	}

	@Override
	public void run() {
		ContentProviderUtility.showConfiguration(configuration);
	}
}
