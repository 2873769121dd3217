/*
 * Supplies a configuration's generated files and their globals to the generator. Codes registered
 * through addCode are collected, and initializeFile runs as soon as the configuration is set.
 * Initializing with a generation setting then copies paths, encoding, date output, API and
 * generation modes onto every code and keeps those marked for generation. Only the kept codes are
 * listed, contribute globals and are generated, and files and globals are produced only while the
 * configuration is in use.
 */
package com.velrator.cg.components.codegenerator.code;

import com.velrator.cg.components.code.IConfigurationFileSource;
import com.velrator.cg.components.codegenerator.component.Configuration;
import com.velrator.cg.core.content.Global;
import com.velrator.cg.core.content.Globals;
import com.velrator.cg.core.content.IFile;
import com.velrator.cg.core.content.IGenerationSetting;
import com.velrator.cg.core.content.MessageUtility;
import com.velrator.cg.core.content.event.AsynFileGeneratedEvent;
import com.velrator.cg.core.content.event.AsynFileGeneratingEvent;
import com.velrator.cg.core.content.event.SynFileGeneratedEvent;
import com.velrator.cg.core.content.event.SynFileGeneratingEvent;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.SubMonitor;

public abstract class AbstractConfigurationFileSource implements IConfigurationFileSource {

	private Configuration configuration;

	private IGenerationSetting setting;

	private Collection<AbstractCode> codes;

	/**
	 * The subset selected for generation; it is filled only by initialize(IGenerationSetting), so
	 * it stays empty before that call, and a second call adds the same codes again.
	 */
	private Collection<AbstractCode> files;

	public AbstractConfigurationFileSource() {
		codes = new LinkedList<AbstractCode>();
		files = new LinkedList<AbstractCode>();
	}

	/**
	 * initializeFile runs right after the configuration is stored, so subclasses can already read
	 * it through getConfiguration.
	 */
	public void initialize(Configuration configuration) {
		this.configuration = configuration;
		initializeFile();
	}

	protected abstract void initializeFile();

	@Override
	public void initialize(IGenerationSetting setting) {
		this.setting = setting;
		IPath generatePath = setting.getGeneratePath();
		IPath preGeneratePath = setting.getPreGeneratePath();
		boolean apiMode = setting.getAPIMode();
        for (AbstractCode code : codes) {
        	code.setGeneratePath(generatePath);
        	code.setPreGeneratePath(preGeneratePath);
        	code.setEncode(setting.getEncode());
        	code.setOutputGenDate(setting.getOutputGenDate());
        	code.setInitAPIMode(apiMode);
        	code.setGenerateMode(setting.getGenerationMode());
			// Selection happens only after every setting has been copied onto the code.
			if (code.getGenerate()) {
				files.add(code);
			}
        }
	}

	public void addCode(ConfigurationCode code) {
		codes.add(code);
	}

	@Override
	public boolean generateFiles() {
		return configuration.getInuse();
	}

	@Override
	public Collection<IFile> getFiles() {
		return Collections.unmodifiableCollection(files);
	}

	@Override
	public boolean generateGlobals() {
		return  configuration.getInuse();
	}

	@Override
	public Collection<Global> getGlobals() {
		// Builds a fresh list on each call, concatenating the globals of the selected files in
		// order.
		Collection<Global> globles = new LinkedList<Global>();
		for (ICode code : files) {
			globles.addAll(code.getGlobal());
		}
		return globles;
	}

	@Override
	public void generateCode(Globals globals, SubMonitor progress) {
		// For each file: synchronous then asynchronous generating events, the generation itself,
		// the matching generated events, a message, and one progress unit per file.
		for (AbstractCode code : files) {
			progress.subTask(IFile.getFullPath(code).toOSString());
    	    SynFileGeneratingEvent.sendEvent(configuration.getProject(), code, globals);
			AsynFileGeneratingEvent.postEvent(configuration.getProject(), code, globals);
    	    code.generate(globals);
    	    SynFileGeneratedEvent.sendEvent(configuration.getProject(), code, globals);
	    	AsynFileGeneratedEvent.postEvent(configuration.getProject(), code, globals);
    	    MessageUtility.sendFileGeneratedMessage(setting, code);
			progress.worked(1);
		}
	}

	@Override
	public Configuration getConfiguration() {
		return configuration;
	}

	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		return null;
	}

}
