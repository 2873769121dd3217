/*
 * JAXB root for a PeripheralInformation document, holding its Version attribute, an optional
 * Dependence element naming another resource, and the top-level Peripheral elements.
 */
package com.velrator.cg.core.internal.service.device.peripheralinformation.parser;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="PeripheralInformation")
@XmlAccessorType(XmlAccessType.FIELD)
public class RawPeripheralInformationParser {

    @XmlAttribute(name = "Version")
    private String version;

    @XmlElement(name = "Dependence", required = true)
    protected Dependence dependence;

    @XmlElement(name="Peripheral")
    private List<RawPeripheralInformation> peripheralInfo;

    public String getVersion(){
    	return version;
    }

    /**
     * Always null; the root carries no id or name.
     */
    public String getID(){
    	return null;
    }

    public String getName(){
    	return null;
    }

	public List<RawPeripheralInformation> getPeripheral() {
		// Absent Peripheral elements yield a new empty list; otherwise the bound list itself is
		// returned, not a copy.
		if (null == peripheralInfo) {
			return new ArrayList<>();
		}
		
		return peripheralInfo; 
	}

	public Dependence getDependence() {
		return dependence; 
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Dependence {

		/**
		 * Key passed by the parser to PeripheralResource.getResource; an empty or missing key
		 * means no dependence.
		 */
		@XmlAttribute(name = "Dependence")
		protected String dependenceKey;

		public String getDependence() {
			return dependenceKey; 
		}

	}

}
