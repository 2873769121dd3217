package com.velrator.cg.components.code;

import com.velrator.cg.components.codegenerator.component.Configuration;
import com.velrator.cg.core.content.Global;
import com.velrator.cg.core.content.Globals;
import com.velrator.cg.core.content.IFile;
import com.velrator.cg.core.content.IGenerationSetting;

import java.util.Collection;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.SubMonitor;

/**
 * The files and globals one configuration contributes to a generation run.
 */
public interface IConfigurationFileSource extends IAdaptable {
	/**
	 * Called once per run, before any other method, and only for configurations that adapt to this
	 * interface.
	 */
	void initialize(IGenerationSetting setting);

	/**
	 * @return whether getFiles takes part in this run
	 */
	boolean generateFiles();

	Collection<IFile> getFiles();

	/**
	 * @return whether getGlobals takes part in this run
	 */
	boolean generateGlobals();

	Collection<Global> getGlobals();

	/**
	 * Called only when generateFiles is true; the progress is shared by all sources and sized by
	 * the total file count.
	 */
	void generateCode(Globals globals, SubMonitor progress);

	Configuration getConfiguration();
}
