/*
 * Builds a "tool" node of type SWComponent and appends it to root, with one configuration for each
 * component that supports the given device and toolchain. The component service is reached through
 * a ServiceReader whose operation builds the node, and run() yields that node. Each configuration
 * holds the component's default name and in-use flag, plus a component child with the component's
 * version and a source child.
 */
package com.velrator.cg.pg.memento;

import com.velrator.cg.core.service.pg.IMementoStuff;
import com.velrator.cg.components.component.IComponent;
import com.velrator.cg.components.component.IComponentService;
import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.Map;
import java.util.UUID;

public class RL78DefaultConfigStuff implements IMementoStuff 
{
	@Override
	public void fillMemento(Memento root, final String toolchainId, final String deviceId, Map<String, String> properties, CGPMemento cgpMemento) 
	{
		ServiceReader<IComponentService, Memento> generateConfigurationMemento 
		= new ServiceReader<IComponentService, Memento>(IComponentService.class) {
			@Override
			protected Memento operation(IComponentService service) {
				Memento toolSetting = new Memento("tool", "SWComponent");
				toolSetting.putString("version", "1.0.0.0");
				
				for (IComponent component : service.getComponents()) 
				{
					// Components that do not support this device and toolchain pair get no
					// configuration entry at all.
					if (!component.isSupport(deviceId, toolchainId)) 
					{
						continue;
					}
					
					Memento configurationMemento = new Memento("configuration", getConfigurationId(component));
					configurationMemento.putString("name", component.defaultName(deviceId, toolchainId));
					configurationMemento.putBoolean("inuse", component.defaultInuse(deviceId, toolchainId));
					toolSetting.putChild(configurationMemento);
					
					Memento componentMemento = new Memento("component", component.getId());
					componentMemento.putString("version", component.getVersion());
					configurationMemento.putChild(componentMemento);
					
					Memento sourceMemento = new Memento("source", component.getSource());
					configurationMemento.putChild(sourceMemento);
				}
				
				return toolSetting;
			}
			
			private String getConfigurationId(IComponent component) 
			{
				// A new random UUID is made on each call, so configuration ids differ between runs
				// even for the same component.
				UUID uuid = UUID.randomUUID();
				return uuid.toString();
			}
		};
		
		 root.putChild(generateConfigurationMemento.run());
	}
}
