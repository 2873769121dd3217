/*
 * Binds the shared PIOR output socket to id PIOR0 through getPiorId.
 */
package com.velrator.cg.components.cgc.system.ip1.socket;

public class PIOR0OutputValueSocket extends AbstractPIOROutputValueSocket {

	@Override
	protected String getPiorId() {		
		return "PIOR0";
	}
}
