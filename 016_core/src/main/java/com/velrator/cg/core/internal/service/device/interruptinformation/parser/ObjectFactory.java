/*
 * Serves as the JAXB registry for this package. The parser builds its JAXBContext from this
 * package's name, and these factory methods make the root class and its nested Dependence,
 * RawInterruptInformation and RawInterruptFunction classes known to that context.
 */
package com.velrator.cg.core.internal.service.device.interruptinformation.parser;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

	public ObjectFactory() {
	}

	public  RawInterruptInformationParser createInterruptInformation() {
		return new RawInterruptInformationParser();
	}

	public  RawInterruptInformationParser.RawInterruptInformation createInterruptInformationInterrupt() {
		return new RawInterruptInformationParser.RawInterruptInformation();
	}

	public  RawInterruptInformationParser.Dependence createInterruptInformationDependence() {
		return new RawInterruptInformationParser.Dependence();
	}

	public RawInterruptInformationParser.RawInterruptInformation.RawInterruptFunction createInterruptInformationInterruptFunction() {
		return new RawInterruptInformationParser.RawInterruptInformation.RawInterruptFunction();
	}
}
