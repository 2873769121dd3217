package com.velrator.cg.core.internal.service.project;

import com.velrator.cg.core.CoreUtility;
import com.velrator.cg.core.content.AbstractGenerationSetting;
import com.velrator.cg.core.content.ContentUtility;
import com.velrator.cg.core.content.FileCollection;
import com.velrator.cg.core.content.GenerationResult;
import com.velrator.cg.core.content.Globals;
import com.velrator.cg.core.content.IFileSource;
import com.velrator.cg.core.content.IGenerationSetting;
import com.velrator.cg.core.content.IGenerationSettingInitializer;
import com.velrator.cg.core.content.IGlobalSource;
import com.velrator.cg.core.content.MessageUtility;
import com.velrator.cg.core.content.event.AsynContentGeneratedEvent;
import com.velrator.cg.core.content.event.AsynContentGeneratingEvent;
import com.velrator.cg.core.content.event.SynContentGeneratedEvent;
import com.velrator.cg.core.content.event.SynContentGeneratingEvent;
import com.velrator.cg.core.content.event.SynPostContentGeneratedEvent;
import com.velrator.cg.core.service.dependence.IDependenceService;
import com.velrator.cg.core.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.cg.core.service.device.peripheralinformation.IPeripheralInformationService;
import com.velrator.cg.core.service.device.pininformation.IPinFunction;
import com.velrator.cg.core.service.device.pininformation.IPinInformationService;
import com.velrator.cg.core.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.cg.core.service.interrupt.IInterruptService;
import com.velrator.cg.core.service.launch.ILaunchService;
import com.velrator.cg.core.service.peripheral.IPeripheralService;
import com.velrator.cg.core.service.pin.IPinService;
import com.velrator.cg.core.service.pior.IPIORService;
import com.velrator.cg.core.service.pior.IPIORServiceEntry;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.IPlatformService;
import com.velrator.cg.core.service.platform.IPlatformServiceEntry;
import com.velrator.cg.core.service.problem.IProblemService;
import com.velrator.cg.core.service.problem.IProblemServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.ICGTool;
import com.velrator.cg.core.service.project.IProjectOptionService;
import com.velrator.cg.core.service.project.IProjectOptionServiceEntry;
import com.velrator.cg.core.service.project.IToolDeserializeTracker;
import com.velrator.cg.core.service.project.ProjectDeserializeTracker;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.service.toolchain.IToolchainService;
import com.velrator.cg.core.service.toolchain.IToolchainServiceEntry;
import com.velrator.cg.core.utility.ServiceReader;
import com.velrator.cg.core.utility.ServiceWriter;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubMonitor;

/**
 * Holds the per-project model: the platform, toolchain, PIOR and project-option entries, the
 * device information and services, and the tools that support the project. Load, change-board and
 * reload all follow the same order: restore or snapshot the entries, load device information,
 * build the tools, test-deserialize, deserialize, check, then start monitoring. Dispose undoes it
 * in reverse.
 */
public class CGModel {
	/**
	 * Current project
	 */
	private ICGProject project;
	/**
	 * All tools that are supported by current project
	 */
	private List<ICGTool> tools;
	/**
	 * All tools that are supported by current project, the key is tool id, and
	 * the value is tool instance
	 */
	private Map<String, ICGTool> toolsMap;

	/**
	 * Check whether the specified platform information is available
	 * 
	 * @param root platform information
	 * @return true if it is available
	 */
	public static boolean isSupportPlatform(final Memento root){
		// This is a static check that needs no project, so it can be run before a model is built.
		ServiceReader<IPlatformService, Boolean> isSupport = new ServiceReader<IPlatformService, Boolean>(IPlatformService.class){
			@Override
			protected Boolean operation(IPlatformService service){
				return service.isSupport(root);
			}
		};
		return isSupport.run();
	}
	
	/**
	 * Check whether the specified toolchain information is available
	 * 
	 * @param root toolchain information
	 * @return true if it is available
	 */
	public static boolean isSupportToolchain(final Memento root){
		ServiceReader<IToolchainService, Boolean> isSupport = new ServiceReader<IToolchainService, Boolean>(IToolchainService.class){
			@Override
			protected Boolean operation(IToolchainService service){
				return service.isSupport(root);
			}
		};
		return isSupport.run();
	}
	
	/**
	 * Constructor
	 * 
	 * @param project
	 *            Current project
	 */
	public CGModel(ICGProject project) {
		this.project = project;
		tools = new LinkedList<ICGTool>();
		toolsMap = new HashMap<String, ICGTool>();
	}

	/**
	 * Load project from CGPX project file.
	 * 
	 * @param rootMemento
	 *            Memento that stores all content of CGPX file
	 */
	@SuppressWarnings("unchecked")
	public void loadProjectFromCGPX(final Memento rootMemento) {
		// Restore platform
		ServiceWriter<IPlatformService> restorePlatform = new ServiceWriter<IPlatformService>(IPlatformService.class) {
			protected void operation(IPlatformService service) {
				service.loadServiceEntry(project);
				IPlatformServiceEntry platformEntry = service
						.getServiceEntry(project);
				platformEntry.deserialize(rootMemento);
			}
		};
		restorePlatform.run();
		// Restore toolchain
		ServiceWriter<IToolchainService> restoreToolchain = new ServiceWriter<IToolchainService>(IToolchainService.class) {
			protected void operation(IToolchainService service) {
				service.loadServiceEntry(project);
				IToolchainServiceEntry toolchainEntry = service
						.getServiceEntry(project);
				toolchainEntry.deserialize(rootMemento);
			}
		};
		restoreToolchain.run();
		// Restore PIOR
		ServiceWriter<IPIORService> restorePIOR = new ServiceWriter<IPIORService>(IPIORService.class) {
			protected void operation(IPIORService service) {
				service.loadServiceEntry(project);
				IPIORServiceEntry piorServiceEntry = service
						.getServiceEntry(project);
				piorServiceEntry.deserialize(rootMemento);
			}
		};
		restorePIOR.run();
		// Restore project option
		ServiceWriter<IProjectOptionService> restoreOptions = new ServiceWriter<IProjectOptionService>(IProjectOptionService.class){
			protected void operation(IProjectOptionService service) {
				service.loadServiceEntry(project);
				IProjectOptionServiceEntry optionServiceEntry = service.getServiceEntry(project);
				optionServiceEntry.deserialize(rootMemento);
			}
		};
		restoreOptions.run();
		// Load device information
		loadDeviceInformation(project);
		// Services load after device information and before the tools, so tool initialize can
		// reach both.
		loadService(project);
		// Construct tools
		createTools(project);
		// Test deserialize tool
		Map<String, IToolDeserializeTracker> toolTrackers = testDeserializeTools(
				project, rootMemento);
		// Deserialize tool
		deserializeTools(project, rootMemento, toolTrackers);
		// Check project and tools
		checkTools(project);
		// Monitor models of tools
		activeTools(project);

	}
	
	/**
	 * Load project from CGP project file.
	 * 
	 * @param rootMemento
	 *            Memento that stores all content of CGP file
	 */
	@SuppressWarnings("unchecked")
	public void loadProjectFromCGP(final Memento rootMemento){
		// Restore platform
		ServiceWriter<IPlatformService> restorePlatform = new ServiceWriter<IPlatformService>(IPlatformService.class) {
			protected void operation(IPlatformService service) {
				service.loadServiceEntry(project);
				IPlatformServiceEntry platformEntry = service
						.getServiceEntry(project);
				platformEntry.deserialize(rootMemento);
			}
		};
		restorePlatform.run();
		// Restore toolchain
		ServiceWriter<IToolchainService> restoreToolchain = new ServiceWriter<IToolchainService>(IToolchainService.class) {
			protected void operation(IToolchainService service) {
				service.loadServiceEntry(project);
				IToolchainServiceEntry toolchainEntry = service
						.getServiceEntry(project);
				toolchainEntry.deserialize(rootMemento);
			}
		};
		restoreToolchain.run();
		// Restore PIOR
		ServiceWriter<IPIORService> restorePIOR = new ServiceWriter<IPIORService>(IPIORService.class) {
			protected void operation(IPIORService service) {
				service.loadServiceEntry(project);
				IPIORServiceEntry piorServiceEntry = service
						.getServiceEntry(project);
				piorServiceEntry.deserialize(rootMemento);
			}
		};
		restorePIOR.run();
		// Restore project option
		ServiceWriter<IProjectOptionService> restoreOptions = new ServiceWriter<IProjectOptionService>(IProjectOptionService.class){
			protected void operation(IProjectOptionService service) {
				service.loadServiceEntry(project);
				IProjectOptionServiceEntry optionServiceEntry = service.getServiceEntry(project);
				optionServiceEntry.deserialize(rootMemento);
			}
		};
		restoreOptions.run();
		// Load device information
		loadDeviceInformation(project);
		loadService(project);
		// Construct tools
		createTools(project);
		// Test deserialize tool
		Map<String, IToolDeserializeTracker> toolTrackers = testCGPDeserializeTools(
				project, rootMemento);
		// Deserialize tool
		cgpDeserializeTools(project, rootMemento, toolTrackers);
		// Check project and tools
		checkTools(project);
		// Monitor models of tools
		activeTools(project);
	}

	/**
	 * Dispose project model and corresponding component model.
	 */
	public void disposeProject() {
		// Stop monitoring models of tools
		deactiveTools(project);
		// Dispose tools
		disposeToolsModel(project);
		// Dispose service model
		releaseService(project);
		// Release device information
		releaseDeviceInformation(project);
		// Clear tools
		deleteTools(project);
		// Dispose project option
		ServiceWriter<IProjectOptionService> releaseOption = new ServiceWriter<IProjectOptionService>(IProjectOptionService.class) {
			protected void operation(IProjectOptionService service) {
				service.releaseServiceEntry(project);
			}
		};
		releaseOption.run();
		// Dispose PIOR
		ServiceWriter<IPIORService> releasePIOR = new ServiceWriter<IPIORService>(IPIORService.class) {
			protected void operation(IPIORService service) {
				service.releaseServiceEntry(project);
			}

		};
		releasePIOR.run();
		// Dispose toolchain
		ServiceWriter<IToolchainService> releaseToolchain = new ServiceWriter<IToolchainService>(IToolchainService.class) {
			protected void operation(IToolchainService service) {
				service.releaseServiceEntry(project);
			}
		};
		releaseToolchain.run();
		// Dispose platform
		ServiceWriter<IPlatformService> releasePlatform = new ServiceWriter<IPlatformService>(IPlatformService.class) {
			protected void operation(IPlatformService service) {
				service.releaseServiceEntry(project);
			}
		};
		releasePlatform.run();
	}

	/**
	 * Save all CG project information, tab tools models
	 * 
	 * @return Memento that stores all CG project information and tab model
	 *         information
	 */
	public Memento saveProject() {
		// The dirty flag is cleared only after serialization returns, so if serialization throws,
		// the project stays dirty.
		Memento rootMemento = serializeProject();
		project.setDirty(false);
		return rootMemento;
	}

	/**
	 * Serialize all CG project information, tab tools models
	 * 
	 * @return Memento that stores all CG project information
	 */
	public Memento serializeProject() {
		// Each save, snapshot and reload builds a new root memento named "cg". Entries and tools
		// write into it in the same order they are restored.
		Memento rootMemento = new Memento("cg");
		// Save platform
		ServiceWriter<IPlatformService> savePlatform = new ServiceWriter<IPlatformService>(IPlatformService.class) {
			protected void operation(IPlatformService service) {
				IPlatformServiceEntry platformEntry = service
						.getServiceEntry(project);
				platformEntry.serialize(rootMemento);
			}
		};
		savePlatform.run();
		// Save toolchain
		ServiceWriter<IToolchainService> saveToolchain = new ServiceWriter<IToolchainService>(IToolchainService.class) {
			protected void operation(IToolchainService service) {
				IToolchainServiceEntry toolchainEntry = service
						.getServiceEntry(project);
				toolchainEntry.serialize(rootMemento);
			}
		};
		saveToolchain.run();
		// Save PIOR
		ServiceWriter<IPIORService> savePIOR = new ServiceWriter<IPIORService>(IPIORService.class) {
			protected void operation(IPIORService service) {
				IPIORServiceEntry piorServiceEntry = service
						.getServiceEntry(project);
				piorServiceEntry.serialize(rootMemento);
			}
		};
		savePIOR.run();
		// Save project option
		ServiceWriter<IProjectOptionService> saveOption = new ServiceWriter<IProjectOptionService>(IProjectOptionService.class) {
			protected void operation(IProjectOptionService service) {
				IProjectOptionServiceEntry optionServiceEntry = service.getServiceEntry(project);
				optionServiceEntry.serialize(rootMemento);
			}
		};
		saveOption.run();
		// Save tools
		serializeTools(project, rootMemento);
		return rootMemento;
	}

	/**
	 * Change board of current project
	 * 
	 * @param boardId
	 *            ID of new board
	 * @param platform
	 *            new platform instance 
	 * @return Tracker that tracks deleted components
	 */
	@SuppressWarnings("unchecked")
	public ProjectDeserializeTracker changeBoard(final String boardId, final IPlatform platform) {
		// Migrate platform
		Memento rootMigrationMemento = new Memento("cg");
		ServiceWriter<IPlatformService> savePlatform = new ServiceWriter<IPlatformService>(
				IPlatformService.class) {
			protected void operation(IPlatformService service) {
				IPlatformServiceEntry platformEntry = service
						.getServiceEntry(project);
				platformEntry.serialize(rootMigrationMemento);
			}
		};
		savePlatform.run();
		// Migrate toolchain
		ServiceWriter<IToolchainService> saveToolchain = new ServiceWriter<IToolchainService>(IToolchainService.class) {
			protected void operation(IToolchainService service) {
				IToolchainServiceEntry toolchainEntry = service
						.getServiceEntry(project);
				toolchainEntry.serialize(rootMigrationMemento);
			}
		};
		saveToolchain.run();
		// Migrate PIOR
		ServiceWriter<IPIORService> savePIOR = new ServiceWriter<IPIORService>(
				IPIORService.class) {
			protected void operation(IPIORService service) {
				IPIORServiceEntry toolchainEntry = service
						.getServiceEntry(project);
				toolchainEntry.serialize(rootMigrationMemento);
			}
		};
		savePIOR.run();
		ServiceWriter<IProjectOptionService> saveOption = new ServiceWriter<IProjectOptionService>(IProjectOptionService.class){
			protected void operation(IProjectOptionService service) {
				IProjectOptionServiceEntry optionServiceEntry = service.getServiceEntry(project);
				optionServiceEntry.serialize(rootMigrationMemento);
			}
		};
		saveOption.run();
		// Migrate tools
		fullSerializeTools(project, rootMigrationMemento);
		// Stop monitoring models of tools
		deactiveTools(project);
		// Dispose tools
		disposeToolsModel(project);
		// Release device information
		releaseDeviceInformation(project);
		// Clear tools
		deleteTools(project);
		// Change board
		ServiceWriter<IPlatformService> changePlatform = new ServiceWriter<IPlatformService>(IPlatformService.class){
			protected void operation(IPlatformService service){
				IPlatformServiceEntry platformEntry = service.getServiceEntry(project);
				platformEntry.setPlatform(platform);
				platformEntry.setBoard(boardId);
			}
		};
		changePlatform.run();
		// Serialize platform
		savePlatform = new ServiceWriter<IPlatformService>(IPlatformService.class) {
			protected void operation(IPlatformService service) {
				IPlatformServiceEntry platformEntry = service
						.getServiceEntry(project);
				platformEntry.serialize(rootMigrationMemento);
			}
		};
		savePlatform.run();
		// Load device information
		loadDeviceInformation(project);
		// Construct tools
		createTools(project);
		// Test deserialize tool
		Map<String, IToolDeserializeTracker> toolTrackers = testFullDeserializeTools(
				project, rootMigrationMemento);
		// Deserialize tool
		fullDeserializeTools(project, rootMigrationMemento, toolTrackers);
		// Check project and tools
		checkTools(project);
		// Monitor models of tools
		activeTools(project);
		
		// The caller gets the trackers from the test pass, keyed by tracker id, so it can report
		// components that did not survive the move.
		return new ProjectDeserializeTracker(toolTrackers);
	}

	/**
	 * Reload project model
	 */
	@SuppressWarnings("unchecked")
	public void reloadProject() {
		// Migrate platform
		Memento rootMemento = new Memento("cg");
		ServiceWriter<IPlatformService> savePlatform = new ServiceWriter<IPlatformService>(
				IPlatformService.class) {
			protected void operation(IPlatformService service) {
				IPlatformServiceEntry platformEntry = service
						.getServiceEntry(project);
				platformEntry.serialize(rootMemento);
			}
		};
		savePlatform.run();
		// Migrate toolchain
		ServiceWriter<IToolchainService> saveToolchain = new ServiceWriter<IToolchainService>(IToolchainService.class) {
			protected void operation(IToolchainService service) {
				IToolchainServiceEntry toolchainEntry = service
						.getServiceEntry(project);
				toolchainEntry.serialize(rootMemento);
			}
		};
		saveToolchain.run();
		// Migrate PIOR
		ServiceWriter<IPIORService> savePIOR = new ServiceWriter<IPIORService>(
				IPIORService.class) {
			protected void operation(IPIORService service) {
				IPIORServiceEntry toolchainEntry = service
						.getServiceEntry(project);
				toolchainEntry.serialize(rootMemento);
			}
		};
		savePIOR.run();
		ServiceWriter<IProjectOptionService> saveOption = new ServiceWriter<IProjectOptionService>(IProjectOptionService.class) {
			protected void operation(IProjectOptionService service) {
				IProjectOptionServiceEntry optionServiceEntry = service
						.getServiceEntry(project);
				optionServiceEntry.serialize(rootMemento);
			}
		};
		saveOption.run();
		// Migrate tools
		serializeTools(project, rootMemento);
		// Stop monitoring models of tools
		deactiveTools(project);
		// Dispose tools
		disposeToolsModel(project);
		// Release device information
		releaseDeviceInformation(project);
		// Clear tools
		deleteTools(project);
		// Load device information
		loadDeviceInformation(project);
		// Construct tools
		createTools(project);
		// Test deserialize tool
		Map<String, IToolDeserializeTracker> toolTrackers = testDeserializeTools(
				project, rootMemento);
		// Deserialize tool
		deserializeTools(project, rootMemento, toolTrackers);
		// Check project and tools
		checkTools(project);
		// Monitor models of tools
		activeTools(project);
	}

	/**
	 * Initialize generation settings
	 * 
	 * @param generationSetting
	 *            Generation settings
	 */
	public void initGenerationSetting(
			final AbstractGenerationSetting generationSetting) {
		// Initialize launcher contribution
		ServiceWriter<ILaunchService> initLaunchGenerationSetting = new ServiceWriter<ILaunchService>(ILaunchService.class) {
			// An initializer failure from the launch service is logged and swallowed. The
			// toolchain and platform initializers below are not wrapped, so their exceptions reach
			// the caller.
			protected void operation(ILaunchService service) {
				try {
					IGenerationSettingInitializer initializer = service
							.getAdapter(IGenerationSettingInitializer.class);
					if (initializer != null) {
						initializer.initGenerationSetting(generationSetting);
					}
				} catch (Exception e) {
					CoreUtility.logException(getClass(),
							"Fail to get generate path", e);
				}
			}
		};
		// Contributors run in the order launch, toolchain, platform. A later initializer can
		// overwrite a setting an earlier one made.
		initLaunchGenerationSetting.run();
		// Initialize toolchain contribution
		ServiceWriter<IToolchainService> getToolchainGlobals = new ServiceWriter<IToolchainService>(IToolchainService.class) {
			protected void operation(IToolchainService service) {
				IToolchainServiceEntry toolChainEntry = service
						.getServiceEntry(project);
				IGenerationSettingInitializer initializer = toolChainEntry
						.getActive().getToolchain()
						.getAdapter(IGenerationSettingInitializer.class);
				if (initializer != null) {
					initializer.initGenerationSetting(generationSetting);
				}
			}
		};
		getToolchainGlobals.run();
		// Initialize platform contribution
		ServiceWriter<IPlatformService> getPlaformGenerationSettings = new ServiceWriter<IPlatformService>(IPlatformService.class) {
			protected void operation(IPlatformService service) {
				IPlatformServiceEntry platformEntry = service
						.getServiceEntry(project);
				IGenerationSettingInitializer initializer = platformEntry
						.getPlatform().getAdapter(
								IGenerationSettingInitializer.class);
				if (initializer != null) {
					initializer.initGenerationSetting(generationSetting);
				}
			}
		};
		getPlaformGenerationSettings.run();
	}

	/**
	 * Generate code with specific generation settings
	 * 
	 * @param generationSetting
	 *            Generation settings
	 * @param fileSourcesEntrys
	 *            Initialized file sources
	 * @param monitor
	 *            Progress monitor
	 * @return Generation result
	 * 
	 */
	public GenerationResult generateCode(
			final IGenerationSetting generationSetting,
			Map<String, IFileSource> fileSourcesEntrys,
			IProgressMonitor monitor) {
		// Start Progress monitor
		SubMonitor progress = SubMonitor.convert(monitor, 100);
		// Collect global tags from all contributions
		SubMonitor globalTagProgress = progress.split(2);
		// Globals are added in this order: platform, then toolchain, then each file source.
		final Globals globalsMap = new Globals();
		// Global tag from platform
		ServiceWriter<IPlatformService> getPlatformGlobals = new ServiceWriter<IPlatformService>(IPlatformService.class) {
			protected void operation(IPlatformService service) {
				IPlatformServiceEntry platformEntry = service
						.getServiceEntry(project);
				IGlobalSource globalSource = platformEntry
						.getPlatform().getAdapter(IGlobalSource.class);
				if (globalSource != null) {
					globalsMap.addGlobals(globalSource
							.getGlobals(generationSetting));
				}
			}
		};
		getPlatformGlobals.run();
		// Global tag from toolchain
		ServiceWriter<IToolchainService> getToolchainGlobals = new ServiceWriter<IToolchainService>(IToolchainService.class) {
			protected void operation(IToolchainService service) {
				IToolchainServiceEntry entry = service
						.getServiceEntry(project);
				IGlobalSource globalSource = entry.getActive()
						.getToolchain().getAdapter(IGlobalSource.class);
				if (globalSource != null) {
					globalsMap.addGlobals(globalSource
							.getGlobals(generationSetting));
				}
			}
		};
		getToolchainGlobals.run();
		// Tool file sources are merged into the caller's map. A tool's source replaces any caller
		// entry that has the same tool id.
		List<IFileSource> fileSources = getFileSources(project,
                fileSourcesEntrys);
		// Collection files that will be generated from all file sources
		FileCollection fileCollection = new FileCollection();
		// Load global tag contribution and files contribution from file source
		for (IFileSource fileSource : fileSources) {
			try {
				fileSource.initialize(generationSetting);
				// Collect global tags from file source
				globalsMap.addGlobals(fileSource.getGlobals());
				fileCollection.addFiles(fileSource.getFiles());
			} catch (Exception e) {
				CoreUtility.logException(getClass(),
						"Fail to get template that will be generated", e);
			}
		}
		// Send generating message
		MessageUtility.sendGeneratingMessage(generationSetting);
		// Send synchronous generating event to notify the file and global
		// source that will be generated
		SynContentGeneratingEvent.sendEvent(project, generationSetting,
				fileCollection, globalsMap);
		// Send asynchronous generating event to notify the file and global
		// source that will be generated
		AsynContentGeneratingEvent.postEvent(project, generationSetting,
                fileCollection, globalsMap);
		// Complete getting tags from all contributions
		globalTagProgress.done();
		// Generate code in each file source
		SubMonitor generatingProgress = SubMonitor.convert(progress.split(90),
                fileCollection.getFiles().size());
		// A source that throws while generating is logged and skipped, and the remaining sources
		// still run.
		for (IFileSource source : fileSources) {
			try {
				SubMonitor subProgress = generatingProgress.split(source
						.getFiles().size());
				// Generate code to files
				source.generate(globalsMap, subProgress);
				subProgress.done();
			} catch (Exception e) {
				CoreUtility.logException(getClass(),
						"Fail to generate files from file source", e);
			}
		}
		// Remove file that is used by CGC but cannot be found in current file
		// sources
		SubMonitor removeFileProgress = progress.split(3);
		// This runs only after every source has generated, so fileCollection holds the full set of
		// files that are still in use.
		removeUnusedFiles(generationSetting, fileCollection);
		removeFileProgress.done();
		SubMonitor finishedProgress = progress.split(2);
		// Send synchronous after generated event to notify the file and global
		// source that has been generated
		SynContentGeneratedEvent.sendEvent(project, generationSetting,
				fileCollection, globalsMap);
		// Send asynchronous after generated event to notify the file and global
		// source that has been generated
		AsynContentGeneratedEvent.postEvent(project, generationSetting,
				fileCollection, globalsMap);
		MessageUtility.sendConflictedMessage(generationSetting, fileCollection);
		MessageUtility.sendGeneratedMessage(generationSetting);
		finishedProgress.done();
		// Send synchronous post after generated event to notify all file and
		// global source has been generated once
		SynPostContentGeneratedEvent.sendEvent(project, generationSetting,
				fileCollection, globalsMap);
		progress.done();
		return new GenerationResult(fileCollection, globalsMap);
	}

	/**
	 * Remove file that is used by CGC but cannot be found in current file
	 * sources
	 * 
	 * @param generationSetting
	 *            Generation setting
	 * @param fileCollection
	 *            Files of current file sources
	 */
	private void removeUnusedFiles(IGenerationSetting generationSetting,
			FileCollection fileCollection) {
		// Files are removed only when the generation setting asks for it.
		if (generationSetting.getRemoveUnusedFiles()) {
			ContentUtility.removeUnusedFiles(generationSetting, fileCollection);
		}
	}

	/**
	 * Release device information
	 * 
	 * @param project
	 *            Project
	 */
	private void releaseDeviceInformation(final ICGProject project) {
		// Dispose the interrupt information model
		ServiceWriter<IInterruptInformationService> releaseInterrupt = new ServiceWriter<IInterruptInformationService>(
				IInterruptInformationService.class) {
			protected void operation(IInterruptInformationService service) {
				service.releaseServiceEntry(project);
			}
		};
		releaseInterrupt.run();
		// Dispose the peripheral information model
		ServiceWriter<IPeripheralInformationService> releasePeripheral = new ServiceWriter<IPeripheralInformationService>(
				IPeripheralInformationService.class) {
			protected void operation(IPeripheralInformationService service) {
				service.releaseServiceEntry(project);
			}
		};
		releasePeripheral.run();
		// Dispose the pin information model
		ServiceWriter<IPinInformationService> releasePin = new ServiceWriter<IPinInformationService>(
				IPinInformationService.class) {
			protected void operation(IPinInformationService service) {
				service.releaseServiceEntry(project);
			}
		};
		releasePin.run();
	}

	/**
	 * Load device information
	 * 
	 * @param project
	 *            Project
	 */
	private void loadDeviceInformation(final ICGProject project) {
		// Load interrupt information
		ServiceWriter<IInterruptInformationService> loadInterrupt = new ServiceWriter<IInterruptInformationService>(
				IInterruptInformationService.class) {
			protected void operation(IInterruptInformationService service) {
				service.loadServiceEntry(project);
			}
		};
		loadInterrupt.run();
		// Load peripheral information
		ServiceWriter<IPeripheralInformationService> loadPeripheral = new ServiceWriter<IPeripheralInformationService>(
				IPeripheralInformationService.class) {
			protected void operation(IPeripheralInformationService service) {
				service.loadServiceEntry(project);
			}
		};
		loadPeripheral.run();
		// Load pin information
		ServiceWriter<IPinInformationService> loadPin = new ServiceWriter<IPinInformationService>(
				IPinInformationService.class) {
			protected void operation(IPinInformationService service) {
				service.loadServiceEntry(project);
				final IPinInformationServiceEntry pinInformationEntry = service
						.getServiceEntry(project);
				// The pin information entry must already be loaded here. Each PIOR function that
				// the pin table knows is re-pointed at the pin currently allocated to its PIOR
				// port.
				ServiceWriter<IPIORService> pinRealcoate = new ServiceWriter<IPIORService>(
						IPIORService.class) {
					protected void operation(IPIORService service) {
						IPIORServiceEntry piorServiceEntry = service
								.getServiceEntry(project);
						for (String piorFunction : piorServiceEntry
								.getPIORFunctions()) {
							if (pinInformationEntry.containsFun(piorFunction)) {
								IPinFunction pinFunction = pinInformationEntry
										.getFun(piorFunction);
								String port = piorServiceEntry
										.getPIORFunctionAllocate(piorFunction);
								IPinFunction portFunction = pinInformationEntry
										.getFun(port);
								// If the port is not in the pin table, the function gets an empty
								// allocation instead of keeping a stale one.
								if (portFunction == null) {
									pinFunction.setPinAllocate("");
								} else {
									pinFunction.setPinAllocate(portFunction
											.getAllocate().getID());
								}
							}
						}
					}
				};
				pinRealcoate.run();
			}
		};
		loadPin.run();
	}

	/**
	 * Release service model
	 * 
	 * @param project
	 *            Project
	 */
	private void releaseService(final ICGProject project) {
		// Release interrupt service
		ServiceWriter<IInterruptService> releaseInterrupt = new ServiceWriter<IInterruptService>(
				IInterruptService.class) {
			protected void operation(IInterruptService service) {
				service.releaseServiceEntry(project);
			}
		};
		releaseInterrupt.run();
		// Release pin service
		ServiceWriter<IPinService> releasePin = new ServiceWriter<IPinService>(
				IPinService.class) {
			protected void operation(IPinService service) {
				service.releaseServiceEntry(project);
			}
		};
		releasePin.run();
		// Release peripheral service
		ServiceWriter<IPeripheralService> releasePeripheral = new ServiceWriter<IPeripheralService>(
				IPeripheralService.class) {
			protected void operation(IPeripheralService service) {
				service.releaseServiceEntry(project);
			}
		};
		releasePeripheral.run();
		// Release dependence service
		ServiceWriter<IDependenceService> releaseDependence = new ServiceWriter<IDependenceService>(
				IDependenceService.class) {
			protected void operation(IDependenceService service) {
				service.releaseServiceEntry(project);
			}
		};
		releaseDependence.run();
		// Release problem service
		ServiceWriter<IProblemService> releaseProblem = new ServiceWriter<IProblemService>(
				IProblemService.class) {
			protected void operation(IProblemService service) {
				service.releaseServiceEntry(project);
			}
		};
		releaseProblem.run();
	}

	/**
	 * Load service model
	 * 
	 * @param project
	 *            Project
	 */
	private void loadService(final ICGProject project) {
		// Load interrupt service
		ServiceWriter<IInterruptService> loadInterrupt = new ServiceWriter<IInterruptService>(
				IInterruptService.class) {
			protected void operation(IInterruptService service) {
				service.loadServiceEntry(project);
			}
		};
		loadInterrupt.run();
		// Load pin service
		ServiceWriter<IPinService> loadPin = new ServiceWriter<IPinService>(
				IPinService.class) {
			protected void operation(IPinService service) {
				service.loadServiceEntry(project);
			}
		};
		loadPin.run();
		// Load peripheral service
		ServiceWriter<IPeripheralService> loadPeripheral = new ServiceWriter<IPeripheralService>(
				IPeripheralService.class) {
			protected void operation(IPeripheralService service) {
				service.loadServiceEntry(project);
			}
		};
		loadPeripheral.run();
		// Load dependence service
		ServiceWriter<IDependenceService> loadDependence = new ServiceWriter<IDependenceService>(
				IDependenceService.class) {
			protected void operation(IDependenceService service) {
				service.loadServiceEntry(project);
			}
		};
		loadDependence.run();
		// Load problem service
		ServiceWriter<IProblemService> loadProblem = new ServiceWriter<IProblemService>(
				IProblemService.class) {
			protected void operation(IProblemService service) {
				service.loadServiceEntry(project);
			}
		};
		loadProblem.run();
	}

	/**
	 * Construct tools
	 * 
	 * @param project
	 *            Project
	 */
	private void createTools(ICGProject project) {
		// One failing tool does not stop the others. A tool is added only if both isSupport and
		// initialize succeed. With duplicate ids, the list keeps both tools but the map keeps only
		// the last one.
		for (ICGTool tool : ToolDescriptor.getTools()) {
			try {
				if (tool.isSupport(project)) {
					tool.initialize(project);
					tools.add(tool);
					toolsMap.put(tool.getId(), tool);
				}
			} catch (Exception e) {
				CoreUtility.logException(getClass(), "Fail to create tool", e);
			}
		}
	}

	/**
	 * Clear tools
	 * 
	 * @param project
	 *            Project
	 */
	private void deleteTools(ICGProject project) {
		// The list and the map are cleared together so that getTools and getTool stay in step.
		tools.clear();
		toolsMap.clear();
	}

	/**
	 * Dispose tools model
	 * 
	 * @param project
	 *            Project
	 */
	private void disposeToolsModel(ICGProject project) {
		for (ICGTool tool : tools) {
			try {
				tool.disposeModel();
			} catch (Exception e) {
				CoreUtility.logException(getClass(), "Fail to dispose tool", e);
			}
		}
	}

	/**
	 * Serialize tools model
	 * 
	 * @param project
	 *            Project
	 * @param rootMemento
	 *            Root memento
	 */
	private void serializeTools(ICGProject project, Memento rootMemento) {
		for (ICGTool tool : tools) {
			try {
				tool.serializeModel(rootMemento);
			} catch (Exception e) {
				CoreUtility
						.logException(getClass(), "Fail to serialize tool", e);
			}
		}
	}

	/**
	 * Serialize full tools model
	 * 
	 * @param project
	 *            Project
	 * @param rootMemento
	 *            Root memento
	 */
	private void fullSerializeTools(ICGProject project, Memento rootMemento) {
		for (ICGTool tool : tools) {
			try {
				tool.fullSerializeModel(rootMemento);
			} catch (Exception e) {
				CoreUtility.logException(getClass(),
						"Fail to full serialize tool", e);
			}
		}
	}

	/**
	 * Test deserialization of tools
	 * 
	 * @param project
	 *            Project
	 * @param rootMemento
	 *            Root memento
	 * @return Tools model deserialization trackers
	 */
	private Map<String, IToolDeserializeTracker> testDeserializeTools(
			ICGProject project, Memento rootMemento) {
		// Trackers are stored by their own id in insertion order. A tool whose test pass returns
		// null or throws has no entry.
		Map<String, IToolDeserializeTracker> toolTrakcers = new LinkedHashMap<String, IToolDeserializeTracker>();
		for (ICGTool tool : tools) {
			try {
				IToolDeserializeTracker toolTracker = tool
						.testDeserializeModel(rootMemento);
				if (toolTracker != null) {
					toolTrakcers.put(toolTracker.getId(), toolTracker);
				}
			} catch (Exception e) {
				CoreUtility.logException(getClass(),
						"Fail to test deserialize of tool", e);
			}
		}
		return toolTrakcers;
	}

	/**
	 * Test deserialization of tools
	 * 
	 * @param project
	 *            Project
	 * @param rootMemento
	 *            Root memento
	 * @return Tools model deserialization trackers
	 */
	private Map<String, IToolDeserializeTracker> testFullDeserializeTools(
			ICGProject project, Memento rootMemento) {
		Map<String, IToolDeserializeTracker> toolTrakcers = new LinkedHashMap<String, IToolDeserializeTracker>();
		for (ICGTool tool : tools) {
			try {
				IToolDeserializeTracker toolTracker = tool
						.testFullDeserializeModel(rootMemento);
				if (toolTracker != null) {
					toolTrakcers.put(toolTracker.getId(), toolTracker);
				}
			} catch (Exception e) {
				CoreUtility.logException(getClass(),
						"Fail to test deserialize of tool", e);
			}
		}
		return toolTrakcers;
	}

	/**
	 * Test deserialization of tools
	 * 
	 * @param project
	 *            Project
	 * @param rootMemento
	 *            Root memento
	 * @return Tools model deserialization trackers
	 */
	private Map<String, IToolDeserializeTracker> testCGPDeserializeTools(
			ICGProject project, Memento rootMemento) {
		Map<String, IToolDeserializeTracker> toolTrakcers = new LinkedHashMap<String, IToolDeserializeTracker>();
		for (ICGTool tool : tools) {
			try {
				IToolDeserializeTracker toolTracker = tool
						.testCGPDeserializeModel(rootMemento);
				if (toolTracker != null) {
					toolTrakcers.put(toolTracker.getId(), toolTracker);
				}
			} catch (Exception e) {
				CoreUtility.logException(getClass(),
						"Fail to test deserialize of tool", e);
			}
		}
		return toolTrakcers;
	}

	/**
	 * Deserialize tools model
	 * 
	 * @param project
	 *            Project
	 * @param rootMemento
	 *            Root memento
	 * @param toolTrackers
	 *            Tools model deserialization trackers
	 */
	private void deserializeTools(ICGProject project, Memento rootMemento,
			Map<String, IToolDeserializeTracker> toolTrackers) {
		for (ICGTool tool : tools) {
			try {
				// This lookup uses the tool id, so a tool with no matching tracker gets null.
				IToolDeserializeTracker toolTracker = toolTrackers.get(tool
						.getId());
				tool.deserializeModel(rootMemento, toolTracker);
			} catch (Exception e) {
				CoreUtility.logException(getClass(),
						"Fill to deserilize tool", e);
			}
		}
	}

	/**
	 * Deserialize tools model
	 * 
	 * @param project
	 *            Project
	 * @param rootMemento
	 *            Root memento
	 * @param toolTrackers
	 *            Tools model deserialization trackers
	 */
	private void fullDeserializeTools(ICGProject project, Memento rootMemento,
			Map<String, IToolDeserializeTracker> toolTrackers) {
		for (ICGTool tool : tools) {
			try {
				IToolDeserializeTracker toolTracker = toolTrackers.get(tool
						.getId());
				tool.fullDeserializeModel(rootMemento, toolTracker);
			} catch (Exception e) {
				CoreUtility.logException(getClass(),
						"Fill to deserilize tool", e);
			}
		}
	}

	/**
	 * Deserialize tools model
	 * 
	 * @param project
	 *            Project
	 * @param rootMemento
	 *            Root memento
	 * @param toolTrackers
	 *            Tools model deserialization trackers
	 */
	private void cgpDeserializeTools(ICGProject project, Memento rootMemento,
			Map<String, IToolDeserializeTracker> toolTrackers) {
		for (ICGTool tool : tools) {
			try {
				IToolDeserializeTracker toolTracker = toolTrackers.get(tool
						.getId());
				tool.cgpDeserializeModel(rootMemento, toolTracker);
			} catch (Exception e) {
				CoreUtility.logException(getClass(),
						"Fill to deserilize tool", e);
			}
		}
	}
	
	/**
	 * Check tools model
	 * 
	 * @param project
	 *            Project
	 */
	private void checkTools(ICGProject project) {
		for (ICGTool tool : tools) {
			try {
				tool.checkupModel();
			} catch (Exception e) {
				CoreUtility.logException(getClass(),
						"Fail to check modle of tool", e);
			}
		}
		// Re-check problem service
		ServiceWriter<IProblemService> checkProblems = new ServiceWriter<IProblemService>(
				IProblemService.class) {
			protected void operation(IProblemService service) {
				IProblemServiceEntry problemServiceEntry = service
						.getServiceEntry(project);
				// This re-check runs once, after every tool's checkup, so problems reflect the
				// final models.
				problemServiceEntry.muteCheck();
			}
		};
		checkProblems.run();
	}

	/**
	 * Add listeners to all tools
	 * 
	 * @param project
	 *            Project
	 */
	private void activeTools(ICGProject project) {
		for (ICGTool tool : tools) {
			try {
				// isSupport is checked again here. A tool that has stopped supporting the project
				// is not monitored.
				if (tool.isSupport(project)) {
					tool.startMonitorModel();
				}
			} catch (Exception e) {
				CoreUtility.logException(getClass(),
						"Fail to add listener to tool model", e);
			}
		}
	}

	/**
	 * Remove listeners from all tools
	 * 
	 * @param project
	 *            Project
	 */
	private void deactiveTools(ICGProject project) {
		for (ICGTool tool : tools) {
			try {
				if (tool.isSupport(project)) {
					tool.stopMonitorModel();
				}
			} catch (Exception e) {
				CoreUtility.logException(getClass(),
						"Fail to remove listener from tool model", e);
			}
		}
	}

	/**
	 * Load file source from all tools
	 * 
	 * @param project
	 *            Project
	 * @param fileSourceEntrys
	 *            File source to be generated
	 * @return File sources to be generated
	 */
	private List<IFileSource> getFileSources(ICGProject project,
			Map<String, IFileSource> fileSourceEntrys) {
		for (ICGTool tool : tools) {
			try {
				IFileSource fileSource = tool
						.getAdapter(IFileSource.class);
				if (fileSource != null) {
					// The caller's map is changed in place. Tool entries overwrite caller entries
					// that have the same id.
					fileSourceEntrys.put(tool.getId(), fileSource);
				}
			} catch (Exception e) {
				CoreUtility.logException(getClass(),
						"Fail to get file source from tool", e);
			}
		}
		List<IFileSource> fileSources = new LinkedList<IFileSource>();
		// Null entries are dropped, so a caller can put a null under a tool id to exclude that
		// tool's source, as long as the tool itself gives no source. The list follows the map's
		// iteration order.
		for (Map.Entry<String, IFileSource> entry : fileSourceEntrys.entrySet()) {
			if (entry.getValue() != null) {
				fileSources.add(entry.getValue());
			}
		}
		return fileSources;
	}

	/**
	 * Get all tools that are supported by current project
	 * 
	 * @return Tools that are supported by current project
	 */
	public Collection<ICGTool> getTools() {
		// This is a read-only view, not a copy, so it reflects later reloads and board changes.
		return Collections.unmodifiableCollection(tools);
	}

	/**
	 * Get tool by tool id. The id of tools should be unique in CG
	 * 
	 * @param toolId
	 *            Tool id
	 * @return The tool that has specified id
	 */
	public ICGTool getTool(String toolId) {
		// Returns null for an unknown id, and also while the tools are cleared during a reload or
		// board change.
		return toolsMap.get(toolId);
	}
}
