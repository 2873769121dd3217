/*
 * Generates the C header for one configuration and registers it in the Include globals: a root
 * Include entry, then an Import entry for this file that names its header, then the parent's
 * globals.
 */
package com.velrator.cg.components.codegenerator.code;

import com.velrator.cg.components.codegenerator.component.Configuration;
import com.velrator.cg.core.content.Global;

import java.util.Collection;
import java.util.LinkedList;

public class ConfigurationCHeadCode extends ConfigurationCode {

	public ConfigurationCHeadCode(Configuration configuration) {
		super(configuration);
		setFileExtend("h");
	}

	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		String namespace = "Include";
		String key = "Type";
		
		String value = "Include";
		//Root
		globles.add(new Global(namespace, key, value));
		
		//Sub File include
		namespace = "Include." + getFileName();
		key ="Type";
		value ="Import";
		globles.add(new Global(namespace, key, value));
		
		key ="Header";
		// For file name foo with extension h, this gives Header foo.h.
		value = getFileName() + "." + getFileExtend();
		globles.add(new Global(namespace, key, value));
		
		globles.addAll(super.getGlobal());
		return globles;	
	}
}
