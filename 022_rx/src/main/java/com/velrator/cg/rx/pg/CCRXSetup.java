/*
 * Ties one managed-build project type to the shared tool setup: supportProjectTypeId accepts only
 * that exact id, and getRTSOKey supplies the key "rtos".
 */
package com.velrator.cg.rx.pg;

import com.velrator.cg.pg.AbstractToolSetup;

public class CCRXSetup extends AbstractToolSetup{
	private static final String PROJECT_TYPE_ID = "com.velrator.cdt.managedbuild.velrator.ccrx.projectType"; //$NON-NLS-1$
	private static final String	RTOS_KEY  = "rtos"; //$NON-NLS-1$
	
	@Override
	protected boolean supportProjectTypeId(String projectTypeId){
		return PROJECT_TYPE_ID.equals(projectTypeId);
	}
	@Override
	protected String getRTSOKey(){
		return RTOS_KEY;
	}
}
