/*
 * RL78 interrupt entry that exposes its type, its exception source code and the collection of its
 * normal interrupt functions.
 */
package com.velrator.cg.devices.rl78.interrupt;

import com.velrator.cg.core.service.device.interruptinformation.IInterruptInformation;

import java.util.Collection;

public interface IRL78InterruptInformation extends IInterruptInformation{

	InterruptType getType();
	
	String getExceptionSourceCode();
	
	Collection<IRL78InterruptFunction> getNormalFunctions();
	
}
