/*
 * Turns a pin resource's XML into pin and function objects registered in a service entry, then
 * does the same for the resource named as its dependence. The unmarshalled document is cached in
 * rawParser and reused for every entry this parser serves. A counter raised on each parser call
 * and lowered on each release drops the cache when it returns to zero, so the next parse rereads
 * the stream.
 */
package com.velrator.cg.core.internal.service.device.pininformation.parser;

import com.velrator.cg.core.CoreUtility;
import com.velrator.cg.core.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.cg.core.service.device.pininformation.parser.IPinInformationParser;
import com.velrator.cg.core.service.device.pininformation.parser.PinResource;
import com.sun.xml.bind.v2.ContextFactory;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

public class DefaultPinInformationParser implements IPinInformationParser {

	private int reference = 0;
	
	private RawPinInformationParser rawParser = null;

	@Override
	public void parser(IPinInformationServiceEntry entry, PinResource resource) {
		reference++;
		RawPinInformationParser parser = getRawParser(resource);
		// A failed unmarshal leaves nothing to read. The count has already been raised, so a
		// matching release still balances it.
		if (parser == null) {
			return;
		}
		PinInformation.readPins(entry, parser);
		parserDependence(entry, parser);
	}

	private void parserDependence(IPinInformationServiceEntry entry, RawPinInformationParser parser) {
		RawPinInformationParser.Dependence dependence = parser.getDependence();
		if (dependence == null) {
			return;
		}
		String dependenceKey = dependence.getDependence();
		if (dependenceKey == null || dependenceKey.isEmpty()) {
			return ;
		}
		
		PinResource denpendenceResource = PinResource.getResource(dependenceKey);
		if (denpendenceResource == null) {
			return ;
		}
		// The dependence resource parses into the same entry, adding its pins and functions to
		// those already registered.
		denpendenceResource.parser(entry);
	}

	@Override
	public void release(IPinInformationServiceEntry entry) {
		reference--;
		if (reference == 0) {
			// 全リリース
			rawParser = null;
		}
	}

	private RawPinInformationParser getRawParser(PinResource resource) {
		if (rawParser != null) {
			return rawParser;
		}
		try {
			JAXBContext jaxbContext = ContextFactory.createContext(
					"com.velrator.cg.core.internal.service.device.pininformation.parser",
					CoreUtility.class.getClassLoader(), null);
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			rawParser = (RawPinInformationParser) unmarshaller.unmarshal(resource.getInputStream());
		} catch (Exception e) {
			CoreUtility.logException(getClass(), "Fail to read pin resource", e);
		}
		return rawParser;
	}
}
