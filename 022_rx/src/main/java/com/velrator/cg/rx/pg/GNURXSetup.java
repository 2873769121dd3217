/*
 * Does the same job as CCRXSetup, except that two project type ids map to this setup; getRTSOKey
 * again supplies the key "rtos".
 */
package com.velrator.cg.rx.pg;

import com.velrator.cg.pg.AbstractToolSetup;

public class GNURXSetup extends AbstractToolSetup{
	
	private static final String PROJECT_TYPE_ID = "com.velrator.cdt.managedbuild.gcc.rx.projectType.Id"; //$NON-NLS-1$
	private static final String PROJECT_TYPE_ID1 = "com.velrator.cdt.managedbuild.gcc.rx.projectType.update";//$NON-NLS-1$
	private static final String	RTOS_KEY  = "rtos"; //$NON-NLS-1$
	
	@Override
	protected boolean supportProjectTypeId(String projectTypeId){
	    // equals is called on the constants, so a null projectTypeId gives false rather than a
	    // NullPointerException.
	    if(PROJECT_TYPE_ID .equals(projectTypeId) || PROJECT_TYPE_ID1.equals(projectTypeId)){
	      return true;
	    }
		return false;
		}	
	@Override
	protected String getRTSOKey(){
		return RTOS_KEY;
		}
	}
