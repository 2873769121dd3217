/*
 * Maps an IICA operation id to a channel index: Master gives 0, Slave gives 1, and any other
 * value, null included, throws a RuntimeException.
 */
package com.velrator.cg.components.serial.iica;

public class IICAUtility {
    
	private IICAUtility() {}
	
	public static int getFunctionChannel(String operationId) {
	    if ("Master".equals(operationId)) {
	        return 0;
	    } else if ("Slave".equals(operationId)) {
	        return 1;
	    }
	    throw new RuntimeException("Operation id is not in 0 ~ 1");
	}

}
