package com.velrator.cg.devices.rl78.internal.interrupt.parser;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * in this package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Create a new ObjectFactory that can be used to create new instances of schema derived classes for this package
	 *
	 */
	public ObjectFactory() {
	}
	/**
	 * Create an instance of {@link RawInterruptInformationParser }
	 *
	 */
	public RawInterruptInformationParser createInterruptInformation(){
		// Called by JAXB when unmarshalling the root InterruptInformation element.
		return new RawInterruptInformationParser();
	}
	/**
	 * Create an instance of {@link RawInterruptInformationParser.RawInterruptInformation }
	 *
	 */
	public RawInterruptInformationParser.RawInterruptInformation createInterruptInformationInterrupt(){
		// Instances for each Interrupt element; the unmarshaller fills the fields directly because
		// access is by field.
		return new RawInterruptInformationParser.RawInterruptInformation();
	}
	/**
	 * Create an instance of {@link RawInterruptInformationParser.Dependence }
	 *
	 */
	public RawInterruptInformationParser.Dependence createInterruptInformationDependence(){
		// The Dependence element is declared required but nothing here rejects its absence.
		return new RawInterruptInformationParser.Dependence();
	}
	/**
	 * Create an instance of {@link RawInterruptInformationParser.RawInterruptInformation.RawInterruptFunction }
	 *
	 */
	public RawInterruptInformationParser.RawInterruptInformation.RawInterruptFunction createInterruptInformationInterruptFunction(){
		// Used both for Function elements under an Interrupt and for top-level Function elements.
		return new RawInterruptInformationParser.RawInterruptInformation.RawInterruptFunction();
	}
}
