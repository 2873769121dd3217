/*
 * Converts component configurations to and from Memento trees in format version 1.0.0.0. Each
 * per-configuration method uses IComponentService to look up the Source whose id the configuration
 * names, and lets that Source build or read the body. The source id is kept in a child "source"
 * Memento so that reading can find the same Source again. The static helpers wrap many
 * configurations under a "tool" Memento, turn its "configuration" children into trackers, and then
 * turn trackers into configurations, logging and skipping entries that throw.
 */
package com.velrator.cg.components.internal.serialize;

import com.velrator.cg.components.SWUtility;
import com.velrator.cg.components.component.IComponentService;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.component.Source;
import com.velrator.cg.components.serialize.AbstractConfigurationUnserializeTracker;
import com.velrator.cg.components.serialize.IConfigurationSerializeTracker;
import com.velrator.cg.components.serialize.UnknownSourceConfigurationSerializeTracker;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.Collection;
import java.util.LinkedList;

/**
 * This class is in charge of serialize or deserialize configurations.
 */
@SuppressWarnings("restriction")
public class SWComponentSerializerV1 implements ISWComponentSerializer {

	/**
	 * Returned by getVersion and written by serializeConfigurations and
	 * fullSerializeConfigurations as the "version" attribute of the "tool" Memento.
	 */
	private String version = "1.0.0.0"; //$NON-NLS-1$

	@Override
	public String getVersion() {
		return version;
	}
	
	@Override
	public Memento serializeConfiguration(final ICGProject cgProject, final IConfiguration configuration) {
		// The configuration holds only the id of its Source; the service read maps that id to the
		// Source object whose serialize call builds the body.
		ServiceReader<IComponentService, Source> getSource = new ServiceReader<IComponentService, Source>(IComponentService.class) {
			@Override
			protected Source operation(IComponentService self) {
				return self.getSource(configuration.getSource());
			}
		};
		Source source = getSource.run();
		// The Source produces the Memento body; the name, in-use flag and source child are added
		// to it afterwards.
		Memento configurationMemento = source.serialize(cgProject, configuration);
		configurationMemento.putString("name", configuration.getName()); //$NON-NLS-1$
		configurationMemento.putBoolean("inuse", configuration.getInuse()); //$NON-NLS-1$
		// Child of type "source" whose Memento id is the Source id; every deserialize variant
		// reads this id back, so it must be present for the configuration to be restored.
		Memento sourceMemento = new Memento("source", source.getId()); //$NON-NLS-1$
		configurationMemento.putChild(sourceMemento);
		return configurationMemento;
	}

	@Override
	public Memento fullSerializeConfiguration(final ICGProject cgProject, final IConfiguration configuration) {
		// Same steps as serializeConfiguration, differing only in calling fullSerialize on the
		// Source.
		ServiceReader<IComponentService, Source> getSource = new ServiceReader<IComponentService, Source>(IComponentService.class) {
			@Override
			protected Source operation(IComponentService self) {
				return self.getSource(configuration.getSource());
			}
		};
		Source source = getSource.run();
		Memento configurationMemento = source.fullSerialize(cgProject, configuration);
		configurationMemento.putString("name", configuration.getName()); //$NON-NLS-1$
		configurationMemento.putBoolean("inuse", configuration.getInuse()); //$NON-NLS-1$
		Memento sourceMemento = new Memento("source", source.getId()); //$NON-NLS-1$
		configurationMemento.putChild(sourceMemento);
		return configurationMemento;
	}
	
	@Override
	public IConfigurationSerializeTracker deserializeConfiguration(final ICGProject cgProject, final Memento configurationMemento) {
		// The Source id comes from the "source" child written during serialization, not from the
		// body the Source wrote.
		Memento sourceMemento = configurationMemento.getChild("source"); //$NON-NLS-1$
		final String sourceId = sourceMemento.getId();
		ServiceReader<IComponentService, Boolean> containsSource = new ServiceReader<IComponentService, Boolean>(IComponentService.class) {
			@Override
			protected Boolean operation(IComponentService self) {
				return self.containsSource(sourceId);
			}
		};
		// An id the service does not contain yields an UnknownSourceConfigurationSerializeTracker
		// that holds the raw Memento, instead of an exception.
		if (containsSource.run() == false) {
			return new UnknownSourceConfigurationSerializeTracker(cgProject, configurationMemento);
		}
		// A second service read fetches the Source, and only after containsSource has confirmed
		// the id.
		ServiceReader<IComponentService, Source> getSource = new ServiceReader<IComponentService, Source>(IComponentService.class) {
			@Override
			protected Source operation(IComponentService self) {
				return self.getSource(sourceId);
			}
		};
		Source source = getSource.run();
		return source.deserialize(cgProject, configurationMemento);
	}
	
	@Override
	public IConfigurationSerializeTracker fullDeserializeConfiguration(final ICGProject cgProject, final Memento configurationMemento) {
		// Same lookup and unknown-source handling as deserializeConfiguration; only the final call
		// goes to fullDeserialize.
		Memento sourceMemento = configurationMemento.getChild("source"); //$NON-NLS-1$
		final String sourceId = sourceMemento.getId();
		ServiceReader<IComponentService, Boolean> containsSource = new ServiceReader<IComponentService, Boolean>(IComponentService.class) {
			@Override
			protected Boolean operation(IComponentService self) {
				return self.containsSource(sourceId);
			}
		};
		if (containsSource.run() == false) {
			return new UnknownSourceConfigurationSerializeTracker(cgProject, configurationMemento);
		}
		ServiceReader<IComponentService, Source> getSource = new ServiceReader<IComponentService, Source>(IComponentService.class) {
			@Override
			protected Source operation(IComponentService self) {
				return self.getSource(sourceId);
			}
		};
		Source source = getSource.run();
		return source.fullDeserialize(cgProject, configurationMemento);
	}
	
	@Override
	public IConfigurationSerializeTracker cgpDeserializeConfiguration(final ICGProject cgProject, final Memento configurationMemento) {
		// Same lookup and unknown-source handling as deserializeConfiguration; only the final call
		// goes to cgpDeserialize.
		Memento sourceMemento = configurationMemento.getChild("source"); //$NON-NLS-1$
		final String sourceId = sourceMemento.getId();
		ServiceReader<IComponentService, Boolean> containsSource = new ServiceReader<IComponentService, Boolean>(IComponentService.class) {
			@Override
			protected Boolean operation(IComponentService self) {
				return self.containsSource(sourceId);
			}
		};
		if (containsSource.run() == false) {
			return new UnknownSourceConfigurationSerializeTracker(cgProject, configurationMemento);
		}
		ServiceReader<IComponentService, Source> getSource = new ServiceReader<IComponentService, Source>(IComponentService.class) {
			@Override
			protected Source operation(IComponentService self) {
				return self.getSource(sourceId);
			}
		};
		Source source = getSource.run();
		return source.cgpDeserialize(cgProject, configurationMemento);
	}
	
	/**
	 * Builds a "tool" Memento with id "SWComponent", a "version" attribute and one child per
	 * configuration in iteration order. An empty collection gives a tool Memento with only the
	 * version. A failure in one configuration is not caught here and ends the whole call.
	 */
	public static Memento serializeConfigurations(final ICGProject cgProject, Collection<IConfiguration> configurations) {
		Memento swMemento = new Memento("tool", "SWComponent"); //$NON-NLS-1$ //$NON-NLS-2$
		final SWComponentSerializerV1 serializer = new SWComponentSerializerV1();
	
		swMemento.putString("version", serializer.getVersion()); //$NON-NLS-1$
	
		for (IConfiguration config : configurations) {
			Memento configMemento = serializer.serializeConfiguration(cgProject, config);
			swMemento.putChild(configMemento);
		}
		
		return swMemento;
	}
	
	/**
	 * Same layout as serializeConfigurations, using fullSerializeConfiguration for each child.
	 */
	public static Memento fullSerializeConfigurations(final ICGProject cgProject, Collection<IConfiguration> configurations) {
		Memento swMemento = new Memento("tool", "SWComponent"); //$NON-NLS-1$ //$NON-NLS-2$
		final SWComponentSerializerV1 serializer = new SWComponentSerializerV1();
	
		swMemento.putString("version", serializer.getVersion()); //$NON-NLS-1$
	
		for (IConfiguration config : configurations) {
			Memento configMemento = serializer.fullSerializeConfiguration(cgProject, config);
			swMemento.putChild(configMemento);
		}
		
		return swMemento;
	}
	
	/**
	 * Reads only the children of type "configuration" of the tool Memento, in order; the version
	 * attribute is not consulted.
	 */
	public static Collection<IConfigurationSerializeTracker> deserializeConfigurations(final ICGProject cgProject, Memento toolMemento) {
		Collection<IConfigurationSerializeTracker> configuraitonTrackers = new LinkedList<>();
		final SWComponentSerializerV1 serializer = new SWComponentSerializerV1();
		
		Collection<Memento> configurationsMemento = toolMemento.getChildren("configuration"); //$NON-NLS-1$
		
		for (Memento configurationMemento : configurationsMemento) {
			// Each entry is tried on its own: an exception is logged and that entry is skipped, so
			// one bad child does not stop the rest, and null trackers are dropped.
			try {
				IConfigurationSerializeTracker configTracker = serializer.deserializeConfiguration(cgProject, configurationMemento);
				if (configTracker != null) {
					configuraitonTrackers.add(configTracker);
				}
			} catch (Exception e) {
				SWUtility.logException("Fail to create deserialize tracker", e); //$NON-NLS-1$
			}
		}
		
		return configuraitonTrackers;
	}
	
	/**
	 * Same loop as deserializeConfigurations, but each entry goes through
	 * fullDeserializeConfiguration.
	 */
	public static Collection<IConfigurationSerializeTracker> fullDeserializeConfigurations(final ICGProject cgProject, Memento toolMemento) {
		Collection<IConfigurationSerializeTracker> configuraitonTrackers = new LinkedList<>();
		final SWComponentSerializerV1 serializer = new SWComponentSerializerV1();
		
		Collection<Memento> configurationsMemento = toolMemento.getChildren("configuration"); //$NON-NLS-1$
		
		for (Memento configurationMemento : configurationsMemento) {
			try {
				IConfigurationSerializeTracker configTracker = serializer.fullDeserializeConfiguration(cgProject, configurationMemento);
				if (configTracker != null) {
					configuraitonTrackers.add(configTracker);
				}
			} catch (Exception e) {
				SWUtility.logException("Fail to create deserialize tracker", e); //$NON-NLS-1$
			}
		}
		
		return configuraitonTrackers;
	}
	
	public static Collection<IConfiguration> createConfigurations(final ICGProject cgProject, Collection<IConfigurationSerializeTracker> configurationsTrackers) {
		Collection<IConfiguration> configurations = new LinkedList<>();
		for (IConfigurationSerializeTracker configurationTracker : configurationsTrackers) {
			// exclude unserialize trackers
			if (configurationTracker instanceof AbstractConfigurationUnserializeTracker) {
				// Trackers of type AbstractConfigurationUnserializeTracker are skipped, so
				// createConfiguration is never called on them.
				continue;
			}
			// A failing tracker is logged and skipped; the result keeps the input order of the
			// remaining trackers.
			try {
				IConfiguration config = configurationTracker.createConfiguration();
				configurations.add(config);
			} catch (Exception e) {
				SWUtility.logException("Fail to create configuration", e); //$NON-NLS-1$
			}
		}
		return configurations;
	}
	
}
