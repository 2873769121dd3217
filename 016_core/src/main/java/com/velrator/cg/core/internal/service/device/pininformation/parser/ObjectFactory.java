/*
 * JAXB reads this registry when building the context for this package. It gives one factory method
 * for the root PinInformation element and one for each nested type: Dependence, Pin and Function.
 */
package com.velrator.cg.core.internal.service.device.pininformation.parser;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

	public ObjectFactory() {
	}

	public RawPinInformationParser createPinInformation() {
		return new RawPinInformationParser();
	}

	public RawPinInformationParser.RawPinInformation createPinInformationPin() {
		return new RawPinInformationParser.RawPinInformation();
	}

	public RawPinInformationParser.Dependence createPinInformationDependence() {
		return new RawPinInformationParser.Dependence();
	}

	public RawPinInformationParser.RawPinInformation.RawPinFunction createPinInformationPinFunction() {
		return new RawPinInformationParser.RawPinInformation.RawPinFunction();
	}
}
