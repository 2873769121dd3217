package com.velrator.cg.core.service.device.peripheralinformation.parser;

import com.velrator.cg.core.service.device.peripheralinformation.IPeripheralInformationServiceEntry;

/**
 * This interface is used to realize cg peripheral resource parser.
 */
public interface IPeripheralInformationParser {
	/**
	 * Does what need when to parse a peripheral information resource.
	 * 
	 * @param entry
	 *            peripheral information service entry which use parse result
	 * @param resource
	 *            peripheral information resource which store parsed information
	 */
	public void parser(IPeripheralInformationServiceEntry entry,
			PeripheralResource resource);

	/**
	 * Release resource which used to parse peripheral information resource.
	 * 
	 * @param entry
	 *            peripheral information service entry which need release
	 */
	public void release(IPeripheralInformationServiceEntry entry);
}
