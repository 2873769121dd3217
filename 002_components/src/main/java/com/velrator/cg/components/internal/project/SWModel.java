/*
 * Connects one project to the shared component service and moves its configuration model in and
 * out of mementos. Each step wraps an operation on IComponentService in a ServiceWriter or
 * ServiceReader and executes it with run(). The project must first get a service entry through
 * initializeService, because serializing, loading, checking and disposing all call
 * getServiceEntry(project). Loading takes two calls: a test*DeserializeModel method turns the
 * memento into trackers, and the matching *DeserializeModel method builds configurations from
 * them. startMonitorModel registers two handlers kept in fields, and stopMonitorModel unregisters
 * and clears them.
 */
package com.velrator.cg.components.internal.project;

import com.velrator.cg.components.SWUtility;
import com.velrator.cg.components.component.IComponentService;
import com.velrator.cg.components.component.IComponentServiceEntry;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.component.Source;
import com.velrator.cg.components.internal.issue.SynConfigurationIssueHandler;
import com.velrator.cg.components.internal.problem.SynConfigurationProblemHandler;
import com.velrator.cg.components.internal.serialize.SWComponentSerializerV1;
import com.velrator.cg.components.issue.IConfigurationIssueChecker;
import com.velrator.cg.components.serialize.IConfigurationAfterAttachDeserializer;
import com.velrator.cg.components.serialize.IConfigurationSerializeTracker;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.utility.ServiceReader;
import com.velrator.cg.core.utility.ServiceWriter;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

public class SWModel {
	/**
	 * Key for every service lookup; each call here is scoped to this one project's entry and
	 * sources.
	 */
	private ICGProject project;
	
	public SWModel(ICGProject project){
		this.project = project;
	}
	
	/**
	 * Creates the project's service entry and only then opens every source, so sources open
	 * against a project the service already knows.
	 */
	public void initializeService(){
		// register project
		ServiceWriter<IComponentService> createComponentService = new ServiceWriter<IComponentService>(IComponentService.class) {
			protected void operation(IComponentService service) {
				service.loadServiceEntry(project);
			}
		};
		createComponentService.run();
		
		// register source project
		ServiceWriter<IComponentService> initializeSourceService = new ServiceWriter<IComponentService>(IComponentService.class) {
			protected void operation(IComponentService service) {
				for (Source source : service.getSources()){
					source.open(project);
				}
			}
		};
		initializeSourceService.run();
	}
	
	/**
	 * Runs in reverse of initializeService: sources close first, then the entry is released.
	 */
	public void deinitializeService(){
		// unregister source project
		ServiceWriter<IComponentService> deinitializeSourceService = new ServiceWriter<IComponentService>(IComponentService.class) {
			protected void operation(IComponentService service) {
				for (Source source : service.getSources()){
					source.close(project);
				}
			}
		};
		deinitializeSourceService.run();
		
		// unregister project
		ServiceWriter<IComponentService> releaseComponentService = new ServiceWriter<IComponentService>(IComponentService.class) {
			protected void operation(IComponentService service) {
				service.releaseServiceEntry(project);
			}
		};
		releaseComponentService.run();
	}
	
	/**
	 * The serializer builds one memento from the entry's current configurations, and it is
	 * appended as a child of rootMemento; rootMemento itself is not otherwise changed.
	 */
	public void serializeModel(Memento rootMemento){
		// save model to memento
		ServiceReader<IComponentService, Memento> serializeConfigurations = new ServiceReader<IComponentService, Memento>(IComponentService.class) {
			protected Memento operation(IComponentService service) {
				return SWComponentSerializerV1.serializeConfigurations(project, service.getServiceEntry(project).getConfigurations());
			}
		};
		rootMemento.putChild(serializeConfigurations.run());
	}
	
	/**
	 * Same flow as serializeModel, but through the serializer's full variant.
	 */
	public void fullSerializeModel(Memento rootMemento){
		// save model to memento
		ServiceReader<IComponentService, Memento> serializeConfigurations = new ServiceReader<IComponentService, Memento>(IComponentService.class) {
			protected Memento operation(IComponentService service) {
				return SWComponentSerializerV1.fullSerializeConfigurations(project, service.getServiceEntry(project).getConfigurations());
			}
		};
		rootMemento.putChild(serializeConfigurations.run());
	}
	
	/**
	 * First half of loading: reads configurations into trackers without touching the service
	 * entry, so the trackers can be examined before deserializeModel applies them.
	 */
	public Collection<IConfigurationSerializeTracker> testDeserializeModel(Memento rootMemento) {
		// return empty if no SWComponent memento
		
		Memento toolMemento = rootMemento.getChild("tool", "SWComponent");
		// No matching child means nothing to load, so an empty collection is returned.
		if (toolMemento == null)
			return Collections.emptyList();
		
		// load configurations from memento
		Collection<IConfigurationSerializeTracker> configuraitonTrackers = new LinkedList<IConfigurationSerializeTracker>();
		
		SWComponentSerializerV1 serializer = new SWComponentSerializerV1();
		for (Memento configurationMemento : toolMemento.getChildren("configuration")) {
			// Each configuration is read on its own, so one bad configuration is logged and
			// skipped. With three configuration children where the second throws, two trackers are
			// returned.
			try {
				IConfigurationSerializeTracker configTracker = serializer.deserializeConfiguration(project, configurationMemento);
				// A null tracker is dropped instead of stored, so callers never get null elements.
				if(configTracker!=null){
					configuraitonTrackers.add(configTracker);	
				}
				
			} catch (Exception e) {
				SWUtility.logException("Fail to deserialize model", e);
			}
		}
		
		return configuraitonTrackers;
	}
	
	/**
	 * Same as testDeserializeModel, except each configuration goes through
	 * cgpDeserializeConfiguration; the trackers are meant for cgpDeserializeModel.
	 */
	public Collection<IConfigurationSerializeTracker> testCGPDeserializeModel(Memento rootMemento) {
		// return empty if no SWComponent memento
		
		Memento toolMemento = rootMemento.getChild("tool", "SWComponent");
		if (toolMemento == null)
			return Collections.emptyList();
		
		// load configurations from memento
		Collection<IConfigurationSerializeTracker> configuraitonTrackers = new LinkedList<IConfigurationSerializeTracker>();
		
		SWComponentSerializerV1 serializer = new SWComponentSerializerV1();
		for (Memento configurationMemento : toolMemento.getChildren("configuration")) {
			try {
				IConfigurationSerializeTracker configTracker = serializer.cgpDeserializeConfiguration(project, configurationMemento);
				if(configTracker!=null){
					configuraitonTrackers.add(configTracker);	
				}
				
			} catch (Exception e) {
				SWUtility.logException("Fail to deserialize model", e);
			}
		}
		
		return configuraitonTrackers;
	}
	
	/**
	 * Same as testDeserializeModel, except each configuration goes through
	 * fullDeserializeConfiguration.
	 */
	public Collection<IConfigurationSerializeTracker> testFullDeserializeModel(Memento rootMemento) {
		// return empty if no SWComponent memento
		
		Memento toolMemento = rootMemento.getChild("tool", "SWComponent");
		if (toolMemento == null)
			return Collections.emptyList();
		
		// load configurations from memento
		Collection<IConfigurationSerializeTracker> configuraitonTrackers = new LinkedList<IConfigurationSerializeTracker>();
		
		SWComponentSerializerV1 serializer = new SWComponentSerializerV1();
		for (Memento configurationMemento : toolMemento.getChildren("configuration")) {
			try {
				IConfigurationSerializeTracker configTracker = serializer.fullDeserializeConfiguration(project, configurationMemento);
				if(configTracker!=null){
					configuraitonTrackers.add(configTracker);	
				}
				
			} catch (Exception e) {
				SWUtility.logException("Fail to deserialize model", e);
			}
		}
		
		return configuraitonTrackers;
	}

	/**
	 * Second half of loading: builds configurations from the trackers and loads them into the
	 * project's entry. rootMemento is not read here, because the trackers already hold the parsed
	 * data.
	 */
	public void deserializeModel(Memento rootMemento, Collection<IConfigurationSerializeTracker> configurationsTrackers) {
		// load configurations from trackers
		final Collection<IConfiguration> configurations = SWComponentSerializerV1.createConfigurations(project, configurationsTrackers);
		
		ServiceWriter<IComponentService> loadConfigurations = new ServiceWriter<IComponentService>(IComponentService.class) {
			protected void operation(IComponentService service) {
				IComponentServiceEntry componentSercieEntry = service.getServiceEntry(project);
				componentSercieEntry.loadConfigurations(configurations);
			}
		};
		loadConfigurations.run();

	}

	/**
	 * Loads configurations the same way deserializeModel does, using trackers from
	 * testFullDeserializeModel.
	 */
	public void fullDeserializeModel(Memento rootMemento, Collection<IConfigurationSerializeTracker> configurationsTrackers) {
		// load configurations from trackers
		final Collection<IConfiguration> configurations = SWComponentSerializerV1.createConfigurations(project, configurationsTrackers);
		
		ServiceWriter<IComponentService> loadConfigurations = new ServiceWriter<IComponentService>(IComponentService.class) {
			protected void operation(IComponentService service) {
				// load configurations
				IComponentServiceEntry componentSercieEntry = service.getServiceEntry(project);
				componentSercieEntry.loadConfigurations(configurations);
			}
		};
		loadConfigurations.run();
	}

	/**
	 * Runs in three passes, each in its own run(). It loads the configurations, then gives
	 * adapters a chance to apply settings that need the configurations attached, and then computes
	 * in-use state.
	 */
	public void cgpDeserializeModel(Memento rootMemento, Collection<IConfigurationSerializeTracker> configurationsTrackers) {
		// load configurations from trackers
		final Collection<IConfiguration> configurations = SWComponentSerializerV1.createConfigurations(project, configurationsTrackers);
		
		ServiceWriter<IComponentService> loadConfigurations = new ServiceWriter<IComponentService>(IComponentService.class) {
			protected void operation(IComponentService service) {
				// load configurations
				IComponentServiceEntry componentSercieEntry = service.getServiceEntry(project);
				componentSercieEntry.loadConfigurations(configurations);
			}
		};
		loadConfigurations.run();
		
		// second loop of deserialization
		ServiceWriter<IComponentService> loadSettingsAfterAttached = new ServiceWriter<IComponentService>(IComponentService.class) {
			// Reads configurations back from the entry instead of the local collection, so only
			// configurations the entry actually holds are processed.
			protected void operation(IComponentService service) {
				// apply settings after configurations are attached
				IComponentServiceEntry componentSercieEntry = service.getServiceEntry(project);
				
				// A configuration without an IConfigurationAfterAttachDeserializer adapter gets
				// null back and is passed over.
				for(IConfiguration configuraion : componentSercieEntry.getConfigurations()){
					IConfigurationAfterAttachDeserializer afterAttachDeserializer = configuraion.getAdapter(IConfigurationAfterAttachDeserializer.class);
					if(afterAttachDeserializer!=null){
						afterAttachDeserializer.afterAttachDeserialize();
					}
				}
				
				for(IConfiguration configuraion : componentSercieEntry.getConfigurations()){
					IConfigurationAfterAttachDeserializer afterAttachDeserializer = configuraion.getAdapter(IConfigurationAfterAttachDeserializer.class);
					if(afterAttachDeserializer!=null){
						afterAttachDeserializer.afterAttachDeserialize();
					}
				}
			}
		};
		loadSettingsAfterAttached.run();
		
		// calculate in-use state
		ServiceWriter<IComponentService> calculateInuse = new ServiceWriter<IComponentService>(IComponentService.class) {
			// Runs last, after every after-attach step, so each calculateInuse call sees settings
			// that are already applied.
			protected void operation(IComponentService service) {
				IComponentServiceEntry componentSercieEntry = service.getServiceEntry(project);
				
				for(IConfiguration configuraion : componentSercieEntry.getConfigurations()){
					configuraion.calculateInuse();
				}
			}
		};
		calculateInuse.run();
	}
	
	public void disposeModel() {
		// unload all configurations
		ServiceWriter<IComponentService> unloadConfigurations = new ServiceWriter<IComponentService>(IComponentService.class) {
			protected void operation(IComponentService service) {
				IComponentServiceEntry componentSercieEntry = service.getServiceEntry(project);
				
				// Passes a copy instead of the entry's live collection, so changes the entry makes
				// while unloading do not affect the list being walked.
				Collection<IConfiguration> configurations = new LinkedList<IConfiguration>();
				configurations.addAll(componentSercieEntry.getConfigurations());
				
				componentSercieEntry.unloadConfigurations(configurations);
			}
		};
		unloadConfigurations.run();
		
	}
	
	/**
	 * Source checks run before the per-configuration issue checks.
	 */
	public void checkupModel() {
		// trigger model check for source project
		ServiceWriter<IComponentService> checkSourceModel = new ServiceWriter<IComponentService>(IComponentService.class) {
			protected void operation(IComponentService service) {
				for (Source source : service.getSources()){
					source.checkModel(project);
				}
			}
		};
		checkSourceModel.run();
		
		// trigger model check for issue
		ServiceWriter<IComponentService> checkIssue = new ServiceWriter<IComponentService>(IComponentService.class) {
			protected void operation(IComponentService service) {
				IComponentServiceEntry serviceEntry = service.getServiceEntry(project);
				for(IConfiguration configuration : serviceEntry.getConfigurations()){
					// Only configurations that return an IConfigurationIssueChecker adapter are
					// checked; muteCheck is invoked on each one found.
					IConfigurationIssueChecker issueChecker = configuration.getAdapter(IConfigurationIssueChecker.class);
					if(issueChecker != null){
						issueChecker.muteCheck();
					}
				}
			}
		};
		checkIssue.run();
	}
	
	/**
	 * Non-null only between startMonitorModel and stopMonitorModel; stopMonitorModel tests for
	 * null so it can be called without a prior start.
	 */
	private SynConfigurationProblemHandler configurationProblemHandler = null;
	/**
	 * Same lifetime as configurationProblemHandler.
	 */
	private SynConfigurationIssueHandler configurationIssueHandler = null;
	/**
	 * Starting twice replaces these fields without unregistering the earlier handlers, so calls
	 * should alternate with stopMonitorModel.
	 */
	public void startMonitorModel() {
		// start monitor model for source project
		ServiceWriter<IComponentService> startMonitorService = new ServiceWriter<IComponentService>(IComponentService.class) {
			protected void operation(IComponentService service) {
				for (Source source : service.getSources()){
					source.startMonitorModel(project);
				}
			}
		};
		startMonitorService.run();
		
		// model
		configurationProblemHandler = new SynConfigurationProblemHandler(this.project, new String[]{"com/velrator/cg/component/syn/ConfigurationSetting"});
		// Both handlers register with the bundle context returned by SWUtility.getBundle().
		configurationProblemHandler.register(SWUtility.getBundle().getBundleContext());
		
		// issue
		configurationIssueHandler = new SynConfigurationIssueHandler(this.project, new String[]{
				"com/velrator/cg/component/syn/ConfigurationSetting",
				"com/velrator/cg/component/syn/ConfigurationInput",
		});
		configurationIssueHandler.register(SWUtility.getBundle().getBundleContext());
	}
	/**
	 * Sources stop before the handlers unregister.
	 */
	public void stopMonitorModel() {
		// stop monitor model for source project
		ServiceWriter<IComponentService> stopMonitorService = new ServiceWriter<IComponentService>(IComponentService.class) {
			protected void operation(IComponentService service) {
				for (Source source : service.getSources()){
					source.stopMonitorModel(project);
				}
			}
		};
		stopMonitorService.run();
		
		if(configurationProblemHandler != null){
			configurationProblemHandler.unregister();
			// Clearing the field makes a second stopMonitorModel call skip unregistering.
			configurationProblemHandler = null;
		}
		
		if(configurationIssueHandler != null){
			configurationIssueHandler.unregister();
			configurationIssueHandler = null;
		}
	}
}
