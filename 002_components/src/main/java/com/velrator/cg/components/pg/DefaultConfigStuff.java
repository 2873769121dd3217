/*
 * Builds the default configuration tree for a project. A ServiceReader typed on IComponentService
 * creates one configuration memento for each component that supports the given device and
 * toolchain. Each configuration memento gets component and source children. All of them are
 * gathered under a single tool memento, which is attached to the supplied root.
 */
package com.velrator.cg.components.pg;

import com.velrator.cg.components.component.IComponent;
import com.velrator.cg.components.component.IComponentService;
import com.velrator.cg.components.serialize.ComponentMementoConstants;
import com.velrator.cg.components.serialize.ConfigurationMementoConstants;
import com.velrator.cg.components.serialize.SWMementoConstants;
import com.velrator.cg.components.serialize.SourceMementoConstants;
import com.velrator.cg.core.service.pg.IMementoStuff;
import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.Map;
import java.util.UUID;

public class DefaultConfigStuff implements IMementoStuff
{

	public void fillMemento (Memento root, String toolchainId, String deviceId, Map<String, String> properties,
			CGPMemento cgpMemento)
	{
		// The reader's operation receives the component service; the value returned by run is cast
		// back to Memento before being attached to root.
		final ServiceReader<IComponentService, Memento> generateConfigurationMemento = new ServiceReader<IComponentService, Memento> (
				IComponentService.class)
		{

			@Override
			protected Memento operation (IComponentService service)
			{
				// The tool element has a fixed id and version string; every supported component
				// below becomes one of its children.
				Memento toolSetting = new Memento ("tool", SWMementoConstants.ATT_VALUE_ID);
				toolSetting.putString ("version", "1.0.0.0");

				for (IComponent component : service.getComponents ())
				{
					// Components failing isSupport for this device and toolchain pair are skipped,
					// so if none match, the tool memento is added with no children.
					if (component.isSupport (deviceId, toolchainId))
					{
						// Each configuration id is a fresh random UUID, so two calls for the same
						// component give different ids; the name and inuse values come from the
						// component's defaults for this device and toolchain.
						Memento configurationMemento = new Memento (ConfigurationMementoConstants.ELE_CONFIGURATION, getConfigurationId (component));
						configurationMemento.putString (ConfigurationMementoConstants.ATT_CONFIGURATION_NAME,
								component.defaultName (deviceId, toolchainId));
						configurationMemento.putBoolean (ConfigurationMementoConstants.ATT_CONFIGURATION_INUSE,
								component.defaultInuse (deviceId, toolchainId));
						toolSetting.putChild (configurationMemento);

						// The component child stores the component id as its id plus the version,
						// and the source child stores the source id as its id;
						// ConfigurationMementoUtility reads them back from these children.
						Memento componentMemento = new Memento (ComponentMementoConstants.ELE_COMPONENT, component.getId ());
						componentMemento.putString (ComponentMementoConstants.ATT_COMPONENT_VERSION, component.getVersion ());
						configurationMemento.putChild (componentMemento);

						Memento sourceMemento = new Memento (SourceMementoConstants.ELE_SOURCE, component.getSource ());
						configurationMemento.putChild (sourceMemento);
					}
				}

				return toolSetting;
			}

			private String getConfigurationId (IComponent component)
			{
				return UUID.randomUUID ().toString ();
			}

		};

		// The tool memento is the only child this method adds to root.
		root.putChild ((Memento) generateConfigurationMemento.run ());
	}
}
