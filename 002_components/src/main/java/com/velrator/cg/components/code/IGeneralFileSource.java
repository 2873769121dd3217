package com.velrator.cg.components.code;

import com.velrator.cg.core.content.Global;
import com.velrator.cg.core.content.Globals;
import com.velrator.cg.core.content.IFile;
import com.velrator.cg.core.content.IGenerationSetting;

import java.util.Collection;

import org.eclipse.core.runtime.SubMonitor;

/**
 * Files that do not belong to one configuration (macro driver, main, vector table ...),
 * contributed through the generator extension point.
 */
public interface IGeneralFileSource {
	/**
	 * General sources are initialized before any configuration file source.
	 */
	void initialize(IGenerationSetting setting);

	boolean generateFiles();

	Collection<IFile> getFiles();

	boolean generateGlobals();

	Collection<Global> getGlobals();

	/**
	 * Runs after every configuration source has generated its code.
	 */
	void generateCode(Globals globals, SubMonitor progress);
}
