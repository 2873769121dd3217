/*
 * Turns an interrupt resource into objects in a service entry. The XML is unmarshalled once with
 * JAXB and cached, its interrupts are read into the entry, and then any dependence resource it
 * names is parsed into the same entry. A reference count rises on each parse and falls on each
 * release, and it decides when the cached parse is dropped.
 */
package com.velrator.cg.core.internal.service.device.interruptinformation.parser;

import com.velrator.cg.core.CoreUtility;
import com.velrator.cg.core.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.cg.core.service.device.interruptinformation.parser.IInterruptInformationParser;
import com.velrator.cg.core.service.device.interruptinformation.parser.InterruptResource;
import com.sun.xml.bind.v2.ContextFactory;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

public class DefaultInterruptInformationParser implements IInterruptInformationParser {

	private int reference = 0;

	private RawInterruptInformationParser rawParser = null;

	/**
	 * The count rises even when unmarshalling fails, so each parse call needs a matching release.
	 */
	public void parser(IInterruptInformationServiceEntry entry, InterruptResource resource) {
		reference++;

		RawInterruptInformationParser parser = getRawParser(resource);
		if (parser == null) {
			return;
		}

		InterruptInformation.readInterrupts(entry, parser);

		parserDependence(entry, parser);

	}

	/**
	 * Parsing the named resource into the same entry adds its interrupts and functions. An
	 * interrupt id it repeats replaces the earlier interrupt, while a repeated function id reuses
	 * the function already registered.
	 */
	private void parserDependence(IInterruptInformationServiceEntry entry, RawInterruptInformationParser parser) {
		RawInterruptInformationParser.Dependence dependence = parser.getDependence();
		if (dependence == null) {
			return;
		}

		String dependenceKey = dependence.getDependence();
		if (dependenceKey == null || dependenceKey.isEmpty()) {
			return;
		}

		InterruptResource denpendenceResource = InterruptResource.getResource(dependenceKey);
		if (denpendenceResource == null) {
			return;
		}

		denpendenceResource.parser(entry);

	}

	public void release(IInterruptInformationServiceEntry entry) {
		reference--;
		if (reference == 0) {
			rawParser = null;
		}
	}

	/**
	 * On failure the error is logged and null comes back with nothing cached, so the next call
	 * tries again.
	 */
	private RawInterruptInformationParser getRawParser(InterruptResource resource) {
		if (rawParser != null) {
			return rawParser;
		}
		try {
			JAXBContext jaxbContext = ContextFactory.createContext(ObjectFactory.class.getPackage().getName(),
					CoreUtility.class.getClassLoader(), null);
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			rawParser = (RawInterruptInformationParser) unmarshaller.unmarshal(resource.getInputStream());
		} catch (Exception e) {
			CoreUtility.logException(this.getClass(), "Fail to read interrupt resource", e);
		}
		return rawParser;
	}

}
