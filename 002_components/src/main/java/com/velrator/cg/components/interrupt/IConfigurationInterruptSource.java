package com.velrator.cg.components.interrupt;

import com.velrator.cg.core.service.interrupt.IInterruptSource;

/**
 * An interrupt source whose in-use state can change, with listeners notified of each change.
 */
public interface IConfigurationInterruptSource extends IInterruptSource {
	
	/**
	 * Get whether the interrupt source is in use.
	 */
	public boolean getInuse();
	
	public void addInuseListener(IInterruptSourceInuseListener inuseListener);

	public void removeInuseListener(IInterruptSourceInuseListener inuseListener);
	
}
