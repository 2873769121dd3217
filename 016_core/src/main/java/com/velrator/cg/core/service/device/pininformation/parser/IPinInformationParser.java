package com.velrator.cg.core.service.device.pininformation.parser;

import com.velrator.cg.core.service.device.pininformation.IPinInformationServiceEntry;

/**
 * The parser implementation of pin information
 */
public interface IPinInformationParser {
	/**
	 * parse the pin information
	 * @param pfService
	 * @param pinResource
	 */
	void parser(IPinInformationServiceEntry pfService, PinResource pinResource);

	/**
	 * release the pin information service
	 * @param pfService
	 */
	void release(IPinInformationServiceEntry pfService);
}
