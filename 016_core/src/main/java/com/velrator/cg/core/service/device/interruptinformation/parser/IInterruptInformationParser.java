package com.velrator.cg.core.service.device.interruptinformation.parser;

import com.velrator.cg.core.service.device.interruptinformation.IInterruptInformationServiceEntry;

/**
 * Fills an interrupt information service entry from an InterruptResource; release is called with
 * the same entry when the project is released.
 */
public interface IInterruptInformationParser {
	/**
	 * This method will be called when parser interrupt information and store
	 * it to interrupt information service entry
	 * 
	 * @param entry
	 *            interrupt information service entry which used to store parsed
	 *            information
	 * @param resource
	 *            interrupt information resource
	 */
	public void parser(IInterruptInformationServiceEntry entry,
			InterruptResource resource);

	/**
	 * This method will be called when project which using interrupt information
	 * service is released.
	 * 
	 * @param entry
	 *            interrupt information service entry
	 */
	public void release(IInterruptInformationServiceEntry entry);
}
