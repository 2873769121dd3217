/*
 * Read-only view of an RL78 interrupt function: its type, number, peripheral name, DTC and DMAC
 * trigger flags, and trigger description.
 */
package com.velrator.cg.devices.rl78.interrupt;

import com.velrator.cg.core.service.device.interruptinformation.IInterruptFunction;

public interface IRL78InterruptFunction extends IInterruptFunction{
	
	InterruptFunctionType getType();
	
	String getNo();
	
	String getPeripheralName();
	
	boolean getDTCTrigger();
	
	boolean getDMACTrigger();
	
	String getTriggerDescription();
	
}
