/*
 * Callback that receives interrupt service events, each naming a binding and ADDED or REMOVED.
 */
package com.velrator.cg.core.service.interrupt;

public interface IInterruptServiceListener {
	void interruptServiceEvent(InterruptServiceEvent event);
}
