package com.velrator.cg.components.codegenerator.code;

import com.velrator.cg.components.code.ISWCFile;
import com.velrator.cg.core.service.project.ICGProject;

import java.net.URL;

public interface ICode extends ISWCFile {
	/**
	 * set version
	 */
	void setVersion(String version);
	
	/**
	 * set date
	 */
	void setDate(String date);

	/**
	 * set copyright
	 */
	void setCopyright(String copyright);
	
	/**
	 * set template url
	 */
	void setTempleate(URL templeate);
	
	/**
	 * set project
	 */
	void setProject(ICGProject project);
}
