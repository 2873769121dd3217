/*
 * Binds the shared PIOR output socket to id PIOR13 through getPiorId.
 */
package com.velrator.cg.components.cgc.system.ip1.socket;

public class PIOR13OutputValueSocket extends AbstractPIOROutputValueSocket {

	@Override
	protected String getPiorId() {		
		return "PIOR13";
	}
}
