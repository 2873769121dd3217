/*
 * Converts code-generator configurations to and from mementos and manages per-project service
 * entries. serialize and fullSerialize build the same tree: a configuration memento with one
 * component child and one child per allocatable's allocator. They differ only in the adapter that
 * supplies allocatable data and in the full-serialize flag. The three deserialize variants first
 * check that the memento's component is installed and supports the project, then return a tracker
 * holding a fresh allocator context. If either check fails, they return a tracker built from the
 * memento alone. close undoes load: it releases the sync and conflict entries and unregisters the
 * handler that load created.
 */
package com.velrator.cg.components.codegenerator.component;

import com.velrator.cg.components.SWUtility;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.conflict.IConflictService;
import com.velrator.cg.components.codegenerator.conflict.IConflictServiceEntry;
import com.velrator.cg.components.codegenerator.internal.eventhandler.SynConfigurationResourceHandler;
import com.velrator.cg.components.codegenerator.internal.serialize.ConfigurationCGP3SerializeTracker;
import com.velrator.cg.components.codegenerator.internal.serialize.ConfigurationCGP4SerializeTracker;
import com.velrator.cg.components.codegenerator.internal.serialize.ConfigurationFullSerializeTracker;
import com.velrator.cg.components.codegenerator.internal.serialize.ConfigurationSerializeTracker;
import com.velrator.cg.components.codegenerator.serialize.ComponentNotSupportConfigurationSerializeTracker;
import com.velrator.cg.components.codegenerator.serialize.ComponentUnistalledConfigurationSerializeTracker;
import com.velrator.cg.components.codegenerator.serialize.IAllocatableFullSerializer;
import com.velrator.cg.components.codegenerator.serialize.IAllocatableSerializer;
import com.velrator.cg.components.codegenerator.syn.ISynService;
import com.velrator.cg.components.component.IComponent;
import com.velrator.cg.components.component.IComponentService;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.component.ISource;
import com.velrator.cg.components.serialize.IConfigurationSerializeTracker;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.ProjectUtility;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.utility.ServiceReader;
import com.velrator.cg.core.utility.ServiceWriter;

import java.util.Collection;

public class CGSource implements ISource {
	/**
	 * Set by load and reset to null by close; close checks for null, so it unregisters only when
	 * load has created a handler.
	 */
	private SynConfigurationResourceHandler configurationResourceHandler;
	
	@Override
	public Collection<IComponent> loadComponent() {
		return Component.parseComponent();
	}
	
	@Override
	public Memento serialize(final ICGProject project,IConfiguration configuration) {
		// The cast requires a Configuration instance; any other IConfiguration implementation
		// throws ClassCastException here.
		final Configuration cgConfiguration = (Configuration) configuration;
		//start build configuration memento.
		final Memento configurationMemento = new Memento("configuration",
				cgConfiguration.getId());
		// name and inuse are attributes of the configuration memento, which is keyed by the
		// configuration id.
		configurationMemento.putString("name", cgConfiguration.getName());
		configurationMemento.putBoolean("inuse", cgConfiguration.getInuse());
		//build component memento.
		final ServiceReader<IComponentService,IComponent> getComponent = new ServiceReader<IComponentService,IComponent>(IComponentService.class) {
			@Override
			protected IComponent operation(final IComponentService service) {
				return service.getComponent(cgConfiguration.getComponent());
			}
		};
		final IComponent component = getComponent.run();
		// The component id written here is what the deserialize variants read back to check that
		// the component is installed and supported.
		final Memento componentMemento = new Memento("component",component.getId());
		componentMemento.putString("version", component.getVersion());
		configurationMemento.putChild(componentMemento);
		//build allocator memento.
		Memento allocatorMemento;
		IAllocatableSerializer serializer;
		// Every allocatable adds one allocator child, in the order the configuration lists them.
		// Allocatable data is nested under that child only when the allocatable adapts to
		// IAllocatableSerializer. For example, two allocatables where only the first has a
		// serializer give two allocator children, and only the first of them has a nested child.
		for (final Allocatable allocatable : cgConfiguration.getAllocatables()) {
			allocatorMemento = allocatable.getAllocator().serialize();
			configurationMemento.putChild(allocatorMemento);
			serializer = allocatable.getAdapter(IAllocatableSerializer.class);
			if(null != serializer) {
				allocatorMemento.putChild(serializer.serialize());
			}
		}
		return configurationMemento;
	}

	@Override
	public Memento fullSerialize(final ICGProject project, final IConfiguration configuration) {
		final Configuration cgConfiguration = (Configuration) configuration;
		//start build configuration memento.
		final Memento configurationMemento = new Memento("configuration",
				cgConfiguration.getId());
		configurationMemento.putString("name", cgConfiguration.getName());
		configurationMemento.putBoolean("inuse", cgConfiguration.getInuse());
		// Only this method writes the flag, and it always writes true.
		configurationMemento.putBoolean(CGConfigurationMementoConstants.ATT_CONFIGURATION_FULL_SERIALIZE,true);
		//build component memento.
		final ServiceReader<IComponentService,IComponent> getComponent = new ServiceReader<IComponentService,IComponent>(IComponentService.class) {
			@Override
			protected IComponent operation(final IComponentService service) {
				return service.getComponent(cgConfiguration.getComponent());
			}
		};
		final IComponent component = getComponent.run();
		final Memento componentMemento = new Memento("component",component.getId());
		componentMemento.putString("version", component.getVersion());
		configurationMemento.putChild(componentMemento);
		//build allocator memento.
		Memento allocatorMemento;
		IAllocatableFullSerializer serializer;
		for (final Allocatable allocatable : cgConfiguration.getAllocatables()) {
			allocatorMemento = allocatable.getAllocator().serialize();
			configurationMemento.putChild(allocatorMemento);
			serializer = allocatable.getAdapter(IAllocatableFullSerializer.class);
			if(null != serializer) {
				allocatorMemento.putChild(serializer.serialize());
			}
		}
		return configurationMemento;
	}
	
	@Override
	public IConfigurationSerializeTracker deserialize(final ICGProject project,final Memento configurationMemento) {
		final Memento componentMemento = configurationMemento.getChild("component");
		final ServiceReader<IComponentService,Boolean> containComponent = new ServiceReader<IComponentService,Boolean>(IComponentService.class) {
			@Override
			protected Boolean operation(final IComponentService service) {
				return service.containsComponent(componentMemento.getId());
			}
		};
		// An uninstalled component gets a tracker built from the project and memento only, with no
		// allocator context.
		if(!containComponent.run()) {
			return new ComponentUnistalledConfigurationSerializeTracker(project,configurationMemento);
		}
		final ServiceReader<IComponentService,Component> getComponent = new ServiceReader<IComponentService,Component>(IComponentService.class) {
			@Override
			protected Component operation(final IComponentService service) {
				return (Component)service.getComponent(componentMemento.getId());
			}
		};
		final Component component = getComponent.run();
		// The component counts as supported when at least one of its context descriptors accepts
		// the project.
		if(!component.isSupport(project)) {
			return new ComponentNotSupportConfigurationSerializeTracker(project,configurationMemento);
		}
		// createContext repeats the descriptor test that just passed and returns the first
		// matching descriptor's context, so no fallback context is created on this path.
		final IAllocatorContext allocatorContext = component.createContext(project);
		return new ConfigurationSerializeTracker(project,configurationMemento,allocatorContext);
	}

	@Override
	public IConfigurationSerializeTracker fullDeserialize(final ICGProject project,final Memento configurationMemento) {
		final Memento componentMemento = configurationMemento.getChild("component");
		final ServiceReader<IComponentService,Boolean> containComponent = new ServiceReader<IComponentService,Boolean>(IComponentService.class) {
			@Override
			protected Boolean operation(final IComponentService service) {
				return service.containsComponent(componentMemento.getId());
			}
		};
		if(!containComponent.run()) {
			return new ComponentUnistalledConfigurationSerializeTracker(project,configurationMemento);
		}
		final ServiceReader<IComponentService,Component> getComponent = new ServiceReader<IComponentService,Component>(IComponentService.class) {
			@Override
			protected Component operation(final IComponentService service) {
				return (Component)service.getComponent(componentMemento.getId());
			}
		};
		final Component component = getComponent.run();
		if(!component.isSupport(project)) {
			return new ComponentNotSupportConfigurationSerializeTracker(project,configurationMemento);
		}
		final IAllocatorContext allocatorContext = component.createContext(project);
		return new ConfigurationFullSerializeTracker(project,configurationMemento,allocatorContext);
	}
	
	@Override
	public IConfigurationSerializeTracker cgpDeserialize(final ICGProject project,final Memento configurationMemento) {
		final Memento componentMemento = configurationMemento.getChild("component");
		final ServiceReader<IComponentService,Boolean> containComponent = new ServiceReader<IComponentService,Boolean>(IComponentService.class) {
			@Override
			protected Boolean operation(final IComponentService service) {
				return service.containsComponent(componentMemento.getId());
			}
		};
		if(!containComponent.run()) {
			return new ComponentUnistalledConfigurationSerializeTracker(project,configurationMemento);
		}
		final ServiceReader<IComponentService,Component> getComponent = new ServiceReader<IComponentService,Component>(IComponentService.class) {
			@Override
			protected Component operation(final IComponentService service) {
				return (Component)service.getComponent(componentMemento.getId());
			}
		};
		final Component component = getComponent.run();
		if(!component.isSupport(project)) {
			return new ComponentNotSupportConfigurationSerializeTracker(project,configurationMemento);
		}
		final IAllocatorContext allocatorContext = component.createContext(project);
		// isForAP3 selects the CGP3 tracker; every other project gets the CGP4 tracker.
		if(ProjectUtility.getCGPMemento(project).isForAP3()) {
			return new ConfigurationCGP3SerializeTracker(project,configurationMemento,allocatorContext);
		}
		return new ConfigurationCGP4SerializeTracker(project,configurationMemento,allocatorContext);
	}

	@Override
	public void load(final ICGProject project) {
		final ServiceWriter<ISynService> loadSyn = new ServiceWriter<ISynService>(ISynService.class) {
			@Override
			protected void operation(final ISynService service) {
				service.loadServiceEntry(project);
			}
		};
		loadSyn.run();
		final ServiceWriter<IConflictService> loadConflict = new ServiceWriter<IConflictService>(IConflictService.class) {
			@Override
			protected void operation(final IConflictService service) {
				service.loadServiceEntry(project);
			}
		};
		loadConflict.run();
		// A second load without a close overwrites this field, and close then unregisters only the
		// newer handler, so load and close need to alternate.
		configurationResourceHandler = new SynConfigurationResourceHandler(project,
				  new String[]{
					 "com/velrator/cg/component/syn/ConfigurationLoaded"
					,"com/velrator/cg/component/syn/ConfigurationUnloaded"
				  });
		configurationResourceHandler.register(SWUtility.getBundle().getBundleContext());
	}

	@Override
	public void close(final ICGProject project) {
		final ServiceWriter<ISynService> releaseSyn = new ServiceWriter<ISynService>(ISynService.class) {
			@Override
			protected void operation(final ISynService service) {
				service.releaseServiceEntry(project);
			}
		};
		releaseSyn.run();
		final ServiceWriter<IConflictService> releaseConflict = new ServiceWriter<IConflictService>(IConflictService.class) {
			@Override
			protected void operation(final IConflictService service) {
				service.releaseServiceEntry(project);
			}
		};
		releaseConflict.run();
		if(null != configurationResourceHandler) {
			configurationResourceHandler.unregister();
			configurationResourceHandler = null;
		}
	}

	@Override
	public <T> T getAdapter(final Class<T> adapter) {
		return null;
	}

	@Override
	public void startMonitorModel(final ICGProject project) {
	}

	@Override
	public void stopMonitorModel(final ICGProject project) {
	}

	@Override
	public void checkModel(final ICGProject project) {
		//check conflict.
		final ServiceWriter<IConflictService> releaseConflict = new ServiceWriter<IConflictService>(IConflictService.class) {
			@Override
			protected void operation(final IConflictService service) {
				final IConflictServiceEntry serviceEntry = service.getServiceEntry(project);
				serviceEntry.checkConflict();
			}
		};
		releaseConflict.run();
	}



}
