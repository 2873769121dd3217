/*
 * Loads a peripheral description XML into JAXB objects once, caches the result, and copies it into
 * service entries, counting how many parse calls are outstanding. parser registers the cached
 * peripherals into the entry and then follows an optional Dependence key to parse another resource
 * into the same entry. release decrements the count and drops the cache only when it reaches zero,
 * so the next parser call reads the XML again.
 */
package com.velrator.cg.core.internal.service.device.peripheralinformation.parser;

import com.velrator.cg.core.CoreUtility;
import com.velrator.cg.core.service.device.peripheralinformation.IPeripheralInformationServiceEntry;
import com.velrator.cg.core.service.device.peripheralinformation.parser.IPeripheralInformationParser;
import com.velrator.cg.core.service.device.peripheralinformation.parser.PeripheralResource;
import com.sun.xml.bind.v2.ContextFactory;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;

public class DefaultPeripheralInformationParser implements IPeripheralInformationParser {

	/**
	 * Incremented on every parser call, even one whose read fails, and decremented by release;
	 * unpaired calls keep the cache too long or drop it early.
	 */
	private int reference = 0;
	private RawPeripheralInformationParser rawParser = null;

	/**
	 * @see com.velrator.cg.core.service.device.peripheralinformation.parser.IPeripheralInformationParser#parser(com.velrator.cg.core.service.device.peripheralinformation.IPeripheralInformationServiceEntry,
	 * 		com.velrator.cg.core.service.device.peripheralinformation.parser.PeripheralResource)
	 */
	@Override
	public void parser(IPeripheralInformationServiceEntry peripheralEntry, PeripheralResource resource) {
		reference++;

		RawPeripheralInformationParser parser = getRawParser(resource);
		if (null == parser) {
			return;
		}

		/* peripheral */
		PeripheralInformation.readPeripherals(peripheralEntry, parser);
		
		/* dependence */
		parserDependence(peripheralEntry, parser);
	}		

	private void parserDependence(IPeripheralInformationServiceEntry peripheralEntry, RawPeripheralInformationParser parser) {
		RawPeripheralInformationParser.Dependence dependence = parser.getDependence();
		if (null == dependence) {
			return;
		}

		String dependenceKey = dependence.getDependence();
		if ((null == dependenceKey) || dependenceKey.isEmpty()) {
			return;
		}

		// The dependent resource parses into the same entry, so its peripherals are added
		// alongside this resource's ones.
		PeripheralResource denpendenceResource = PeripheralResource.getResource(dependenceKey);
		if (null == denpendenceResource) {
			return;
		}

		denpendenceResource.parser(peripheralEntry);
	}

	/**
	 * @see com.velrator.cg.core.service.device.peripheralinformation.parser.IPeripheralInformationParser#release(com.velrator.cg.core.service.device.peripheralinformation.IPeripheralInformationServiceEntry)
	 */
	@Override
	public void release(IPeripheralInformationServiceEntry peripheralEntry) {
		reference--;
		if (0 != reference) {
			return;
		}

		rawParser = null;
	}

	private RawPeripheralInformationParser getRawParser(PeripheralResource resource) {
		
		// Once cached, the stored object is returned whatever resource is passed in.
		if (null != rawParser) {
			return rawParser;
		}

		try {
			// The context is built from this package's classes through its ObjectFactory, loaded
			// with the core bundle's class loader.
			JAXBContext jaxbContext = ContextFactory.createContext("com.velrator.cg.core.internal.service.device.peripheralinformation.parser", CoreUtility.class.getClassLoader(), null);
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();

			// external entities are not resolved
			XMLInputFactory inputFactory = XMLInputFactory.newFactory();
			inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			rawParser = (RawPeripheralInformationParser)unmarshaller.unmarshal(inputFactory.createXMLStreamReader(resource.getInputStream()));
		} catch (Exception e) {
			// On failure the error is only logged and null is returned, so parser registers
			// nothing.
			CoreUtility.logException(getClass(), "Fail to read peripheral resource", e);
		}
		return rawParser;
	}

}
