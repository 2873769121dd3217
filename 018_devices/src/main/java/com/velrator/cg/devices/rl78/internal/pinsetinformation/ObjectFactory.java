package com.velrator.cg.devices.rl78.internal.pinsetinformation;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * com.velrator.cg.devices.rl78.internal.pinsetinformation package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory
{

	/**
	 * Create an instance of
	 * {@link PinSettingInformation}
	 * 
	 */
	public PinSettingInformation createPinSettingInformation()
	{
		// JAXB uses these factory methods when it unmarshals the pin setting XML, which makes the
		// registry class needed for binding.
		return new PinSettingInformation();
	}

	
	/**
	 * Create an instance of
	 * {@link PinSettingInformation.Dependence}
	 * 
	 */
	public PinSettingInformation.Dependence createDependence()
	{
		// Creates the single Dependence child element.
		return new PinSettingInformation.Dependence();
	}


	/**
	 * Create an instance of
	 * {@link PinSettingInformation.PinSettingItem}
	 * 
	 */
	public PinSettingInformation.PinSettingItem createPinSettingItem()
	{
		// Creates one PinSettingItem. The schema allows any number of them.
		return new PinSettingInformation.PinSettingItem();
	}

}
