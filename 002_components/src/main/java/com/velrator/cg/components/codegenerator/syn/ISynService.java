/*
 * Manages one sync service entry per code generator project: test for it, load it, get it and
 * release it.
 */
package com.velrator.cg.components.codegenerator.syn;

import com.velrator.cg.core.service.project.ICGProject;

public interface ISynService {

	boolean containsServiceEntry(ICGProject cgProject);
	
	void loadServiceEntry(ICGProject cgProject); 

	ISynServiceEntry getServiceEntry(ICGProject cgProject);

	void releaseServiceEntry(ICGProject cgProject); 
}
