package com.velrator.cg.components.code;

import com.velrator.cg.core.content.Global;
import com.velrator.cg.core.content.Globals;
import com.velrator.cg.core.content.IFile;
import com.velrator.cg.core.content.IGenerationSetting;
import com.velrator.cg.core.content.MessageUtility;
import com.velrator.cg.core.content.event.AsynFileGeneratedEvent;
import com.velrator.cg.core.content.event.AsynFileGeneratingEvent;
import com.velrator.cg.core.content.event.SynFileGeneratedEvent;
import com.velrator.cg.core.content.event.SynFileGeneratingEvent;
import com.velrator.cg.core.service.project.ICGProject;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

import org.eclipse.core.runtime.SubMonitor;

/**
 * Base of the general file generators: subclasses list their files for a project, this class
 * applies the run's settings to them and generates the ones that take part.
 */
public abstract class AbstractGenerator implements IGeneralFileSource {

	private IGenerationSetting setting;

	private Collection<AbstractSWCFile> files = new LinkedList<AbstractSWCFile>();

	protected abstract Collection<AbstractSWCFile> getFiles(ICGProject project);

	/**
	 * Pushes the settings into each file; only the files that then report getGenerate() are kept.
	 */
	@Override
	public void initialize(IGenerationSetting setting) {
		this.setting = setting;
		// Cleared first so a second initialize keeps no files from the previous run.
		files.clear();
		// The setters run before getGenerate, so a getGenerate that depends on them sees this
		// run's values.
		for (AbstractSWCFile file : getFiles(setting.getProject())) {
			file.setGeneratePath(setting.getGeneratePath());
			file.setPreGeneratePath(setting.getPreGeneratePath());
			file.setEncode(setting.getEncode());
			file.setOutputGenDate(setting.getOutputGenDate());
			file.setInitAPIMode(setting.getAPIMode());
			file.setGenerateMode(setting.getGenerationMode());
			if (file.getGenerate()) {
				files.add(file);
			}
		}
	}

	@Override
	public boolean generateFiles() {
		return true;
	}

	@Override
	public Collection<IFile> getFiles() {
		// A read-only view of the live list; a later initialize changes what holders of it see.
		return Collections.unmodifiableCollection(files);
	}

	@Override
	public boolean generateGlobals() {
		return true;
	}

	@Override
	public Collection<Global> getGlobals() {
		// Built on each call from the kept files only; duplicates across files are not removed.
		Collection<Global> globals = new LinkedList<Global>();
		for (AbstractSWCFile file : files) {
			globals.addAll(file.getGlobal());
		}
		return globals;
	}

	/**
	 * Sends the generating events, generates the file, then sends the generated events and message;
	 * progress advances one unit per file.
	 */
	@Override
	public void generateCode(Globals globals, SubMonitor progress) {
		// setting is null until initialize has run.
		ICGProject project = setting.getProject();
		for (AbstractSWCFile file : files) {
			progress.subTask(IFile.getFullPath(file).toOSString());
			// On both sides of generate, the synchronous event goes out before the asynchronous
			// one is posted.
			SynFileGeneratingEvent.sendEvent(project, file, globals);
			AsynFileGeneratingEvent.postEvent(project, file, globals);
			file.generate(globals);
			SynFileGeneratedEvent.sendEvent(project, file, globals);
			AsynFileGeneratedEvent.postEvent(project, file, globals);
			// Sent even when the file chose not to write, e.g. in KEEP mode.
			MessageUtility.sendFileGeneratedMessage(setting, file);
			// One unit per kept file, so the monitor should be sized to getFiles().size().
			progress.worked(1);
		}
	}
}
