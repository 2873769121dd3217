package com.velrator.cg.core.internal.service.device.peripheralinformation.parser;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB finds this registry through the package name given to createContext, so each mapped type
 * needs a factory method here.
 */
@XmlRegistry
public class ObjectFactory {

	/** 
	 * Create new ObjectFactory that can be used to create new instances of schema derived classes for package:
	 * com.velrator.cg.core.internal.service.device.peripheralinformation.parser
	 */
	public ObjectFactory () {;}

	/**
	 * Create an instance of {@link RawPeripheralInformationParser}
	 */
	public RawPeripheralInformationParser createInterruptInformation () {
		// Method names do not have to match the types; JAXB selects the factory method by its
		// return type.
		return new RawPeripheralInformationParser();
	}

	/**
	 * Create an instance of {@link RawPeripheralInformation}
	 */
	public RawPeripheralInformation createPeripheralInformationChildren() {
		return new RawPeripheralInformation();
	}

	/**
	 * Create an instance of {@link RawPinReference}
	 */
	public RawPinReference createPinReferenceChildren() {
		return new RawPinReference();
	}

	/**
	 * Create an instance of {@link RawIntReference}
	 */
	public RawIntReference createIntReferenceChildren() {
		return new RawIntReference();
	}

	/**
	 * Create an instance of {@link RawPeripheralInformationParser.Dependence}
	 */
	public RawPeripheralInformationParser.Dependence createInterruptInformationDependence() {
		return new RawPeripheralInformationParser.Dependence();
	}

}
