/*
 * Collects the code-generation input of a project from two kinds of contributor: general sources
 * that GeneratorDescriptor supplies for the project, and per-configuration sources found by
 * adapting each configuration of the project's component service entry. initialize must run first.
 * Each call replaces both lists, so getGlobals, getFiles and generate see only the sources from
 * the latest call. getGlobals and getFiles gather general sources before configuration sources,
 * each filtered by its own generateGlobals or generateFiles flag. generate runs the configuration
 * sources first and then the general ones.
 */
package com.velrator.cg.components.code;

import com.velrator.cg.components.component.ComponentServiceUtility;
import com.velrator.cg.components.component.IComponentService;
import com.velrator.cg.components.component.IComponentServiceEntry;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.internal.code.GeneratorDescriptor;
import com.velrator.cg.core.content.Global;
import com.velrator.cg.core.content.Globals;
import com.velrator.cg.core.content.IFile;
import com.velrator.cg.core.content.IFileSource;
import com.velrator.cg.core.content.IGenerationSetting;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.SubMonitor;

/**
 * The component tool's file source: the general files of the generator contributions that
 * support the project, plus the file source of every configuration of the project.
 */
public class FileSource implements IFileSource {

	/**
	 * Starts empty, so getGlobals, getFiles or generate called before initialize return empty
	 * results or do no work instead of failing on null.
	 */
	private Collection<IGeneralFileSource> generalSources = new LinkedList<IGeneralFileSource>();

	/**
	 * Holds only the configurations whose adapter lookup returned a source; a configuration
	 * without one adds no files or globals.
	 */
	private Collection<IConfigurationFileSource> configurationSources = new LinkedList<IConfigurationFileSource>();

	@Override
	public void initialize(IGenerationSetting generationSetting) {
		ICGProject project = generationSetting.getProject();
		// Wrapping the generators in a new LinkedList keeps this field's contents independent of
		// the collection the descriptor returns.
		generalSources = new LinkedList<IGeneralFileSource>(GeneratorDescriptor.getGenerators(project));
		for (IGeneralFileSource generalSource : generalSources) {
			// Every general source is initialized with the same setting before any of them is
			// asked for files or globals.
			generalSource.initialize(generationSetting);
		}
		configurationSources = new LinkedList<IConfigurationFileSource>();
		for (IConfiguration configuration : getConfigurations(project)) {
			// A null adapter means the configuration has no file source and is skipped, not
			// initialized.
			IConfigurationFileSource fileSource = configuration.getAdapter(IConfigurationFileSource.class);
			if (fileSource != null) {
				fileSource.initialize(generationSetting);
				configurationSources.add(fileSource);
			}
		}
	}

	private Collection<IConfiguration> getConfigurations(ICGProject project) {
		// ServiceReader runs operation against the IComponentService, and run returns its result.
		ServiceReader<IComponentService, Collection<IConfiguration>> getConfigurations = new ServiceReader<IComponentService, Collection<IConfiguration>>(
				IComponentService.class) {
			@Override
			protected Collection<IConfiguration> operation(IComponentService service) {
				// A project unknown to the component service has no entry and yields an empty
				// list.
				IComponentServiceEntry entry = service.getServiceEntry(project);
				if (entry == null) {
					return Collections.emptyList();
				}
				return entry.getConfigurations();
			}
		};
		Collection<IConfiguration> configurations = getConfigurations.run();
		// A null result from the reader is handled the same way as a project without
		// configurations.
		if (configurations == null) {
			return Collections.<IConfiguration>emptyList();
		}
		// The device's organization orders the components (clock generator, port, then the rest),
		// and so the init calls and the files.
		List<IConfiguration> ordered = new ArrayList<IConfiguration>(configurations);
		// Only the copy is sorted, which leaves the order of the service's own collection
		// unchanged.
		ordered.sort(ComponentServiceUtility::compareConfiguration);
		return ordered;
	}

	@Override
	public Collection<Global> getGlobals() {
		Collection<Global> globals = new LinkedList<Global>();
		for (IGeneralFileSource generalSource : generalSources) {
			if (generalSource.generateGlobals()) {
				globals.addAll(generalSource.getGlobals());
			}
		}
		for (IConfigurationFileSource configurationSource : configurationSources) {
			if (configurationSource.generateGlobals()) {
				globals.addAll(configurationSource.getGlobals());
			}
		}
		return globals;
	}

	@Override
	public Collection<IFile> getFiles() {
		Collection<IFile> files = new LinkedList<IFile>();
		for (IGeneralFileSource generalSource : generalSources) {
			if (generalSource.generateFiles()) {
				files.addAll(generalSource.getFiles());
			}
		}
		for (IConfigurationFileSource configurationSource : configurationSources) {
			if (configurationSource.generateFiles()) {
				files.addAll(configurationSource.getFiles());
			}
		}
		return files;
	}

	@Override
	public void generate(Globals globals, SubMonitor monitor) {
		// The total work is the file count gathered by getFiles, so every source's getFiles runs
		// once more before any code is written, and all sources share this one progress monitor.
		SubMonitor progress = SubMonitor.convert(monitor, getFiles().size());
		// Configuration sources generate before general sources, the opposite of the order in
		// which getFiles lists their files.
		for (IConfigurationFileSource configurationSource : configurationSources) {
			if (configurationSource.generateFiles()) {
				configurationSource.generateCode(globals, progress);
			}
		}
		for (IGeneralFileSource generalSource : generalSources) {
			if (generalSource.generateFiles()) {
				generalSource.generateCode(globals, progress);
			}
		}
	}
}
