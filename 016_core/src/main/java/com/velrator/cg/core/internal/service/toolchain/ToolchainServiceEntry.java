package com.velrator.cg.core.internal.service.toolchain;

import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.service.toolchain.IConfiguration;
import com.velrator.cg.core.service.toolchain.IToolchainServiceEntry;
import com.velrator.cg.core.service.toolchain.Property;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public class ToolchainServiceEntry implements IToolchainServiceEntry{
	
	private IConfiguration activeConfiguration;
	/**
	 * The set is a HashSet, so membership and removal go by the configurations' equals and
	 * hashCode. Its iteration order, which is also the saved order, is not fixed.
	 */
	private Set<IConfiguration> configurations = new HashSet<>();
	
	private ToolchainService toolchainService;
	
	ToolchainServiceEntry(ToolchainService toolchainService){
		this.toolchainService = toolchainService;
	}

	@Override
	public IConfiguration getActive(){
		return activeConfiguration;
	}
	
	@Override
	public void setActive(IConfiguration configuration){
		activeConfiguration = configuration;
	}
	
	@Override
	public boolean containsConfiguration(IConfiguration configuration){
		return configurations.contains(configuration);
	}
	
	@Override
	public Collection<IConfiguration> getConfigurations(){
		return Collections.unmodifiableCollection(configurations);
	}
	
	@Override
	public void removeConfiguration(IConfiguration configuration){
		configurations.remove(configuration);
	}
	
	@Override
	public void addConfiguration(IConfiguration clone){
		configurations.add(clone);
	}

	@Override
	public void release() {
	}

	@Override
	public void serialize(Memento root){
		Memento general = root.getChild("general");
		if(null == general){
			general = new Memento("general");
			general.putString("version", "1.0.0.0");
			root.putChild(general);
		}
		
		/* put configurations */
		Collection<Memento> configMementos = new LinkedList<>();
		for(IConfiguration configuration : configurations){
			Memento configMemento = configuration.serialize();
			if(configuration.equals(activeConfiguration)){
				configMemento.putBoolean("active", true);
			}
			else{
				configMemento.putBoolean("active", false);
			}
			configMementos.add(configMemento);
		}
		general.putChildren(configMementos);
	}

	@Override
	public void deserialize(Memento root){
		/* analyze general version */
		Memento general = root.getChild("general");
		String generalVersion = general.getString("version");
		// Any other or missing version is skipped without notice and leaves the entry unchanged.
		if("1.0.0.0".equals(generalVersion)){
			Collection<Memento> configMementos = general.getChildren("configuration");
			for(Memento configMemento : configMementos){
				/* find configuration */
				String configId = configMemento.getId();
				IConfiguration configuration = toolchainService.getConfiguation(configId);
				// Saved configurations whose id is no longer registered are dropped.
				if(null == configuration){
					continue;
				}
				
				/* make configuration clone and deserialize */
				Map<String, Property> properties = new HashMap<>();
				Collection<Memento> propertyMementos = configMemento.getChildren("property");
				for(Memento propertyMemento : propertyMementos){
					Property property = new Property();
					property.deserialize(propertyMemento);
					properties.put(property.getTypeId(), property);
				}
				IConfiguration clonedConfig = configuration.clone(properties);
				clonedConfig.deserialize(configMemento);
				configurations.add(clonedConfig);
				
				/* set active configuration */
				boolean isActive = configMemento.getBoolean("active");
				// If several saved configurations are marked active, the last one read becomes
				// active.
				if(isActive){
					setActive(clonedConfig);
				}
			}
		}
	}
}
